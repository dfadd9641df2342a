package app.di.providers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.action2.ReadinessChecker
import app.callbacks4.ServiceProvider
import app.callbacks4.SessionHolder
import app.route.ScreenInfo
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActiveScreenInfoTracker(
    private val currentActiveScreenInfoManager: SessionHolder,
    coroutineDispatcherProvider: ServiceProvider,
) {
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.settingsService)
    private val fragmentCallbacks = ActiveScreenInfoFragmentCallbacks()

    fun registerFragmentCallbacks(fragmentManager: FragmentManager) {
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    private inner class ActiveScreenInfoFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * Weak keys let fragments be collected even if onFragmentPaused never runs for them.
         */
        private val fragmentJobs = WeakHashMap<Fragment, Job>()
        private val screenInfos = WeakHashMap<Fragment, ScreenInfo>()

        // Loads the fragment's screen info and makes it the active one
        override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
            (fragment as? ReadinessChecker)?.let { readinessChecker ->
                fragmentJobs[fragment] = scope.launch {
                    // A null result leaves the active screen info unchanged; only a found info is
                    // recorded and made active.
                    (readinessChecker.check() as ScreenInfo?)?.also { screenInfo ->
                        screenInfos[fragment] = screenInfo
                        currentActiveScreenInfoManager.session = screenInfo
                    }
                }
            }
        }

        // Cancels the pending lookup and clears the active screen info set for this fragment
        override fun onFragmentPaused(fragmentManager: FragmentManager, fragment: Fragment) {
            // Cancelling first stops a late result from setting the session after this fragment
            // has cleared it.
            fragmentJobs.remove(fragment)?.cancel()

            if (screenInfos.remove(fragment) != null) {
                // Only null out the screen info if we previously had a screen info for this fragment
                currentActiveScreenInfoManager.session = null
            }
        }
    }
}
