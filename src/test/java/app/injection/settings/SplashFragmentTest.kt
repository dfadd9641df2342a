package app.injection.settings

import analytics2.ValueSource
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.action2.ReadinessState
import app.inject.factory.SplashFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The splash screen opens from its Feature inside the app's Compose theme, waits for the initial
 * data, and once it is ready plays out and sends Dismiss to its coordinator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashFragmentTest {

    /** The host that supplies the splash dependencies, as the start's activity does. */
    class HostActivity : FragmentActivity(), ValueSource, SplashFeature.Dependencies {
        val actions = mutableListOf<SplashFeature.Action>()
        val readiness = MutableStateFlow(ReadinessState.NOT_READY)

        override fun provide(): Any = this

        override fun getSplashCoordinator(): FeatureCoordinator<SplashFeature.Action> =
            object : FeatureCoordinator<SplashFeature.Action> {
                override fun execute(action: SplashFeature.Action) {
                    actions += action
                }
            }

        override fun getAppInitialDataStateFlow(): StateFlow<ReadinessState> = readiness
    }

    @Test
    fun splashDismissesOnceInitialDataIsReady() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = SplashFeature.createFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(2))

        assertTrue(fragment.view is ComposeView)
        // The logo has played, but the data is not ready: the splash stays.
        assertEquals(0, activity.actions.size)

        activity.readiness.value = ReadinessState.READY
        // The splash's short pause (delay) runs on the coroutines' own timer, in real time, and
        // resumes on the main looper: let real time pass between the idles, until it has.
        for (i in 1..100) {
            if (activity.actions.isNotEmpty()) break
            Thread.sleep(50)
            looper.idleFor(Duration.ofSeconds(1))
        }

        assertEquals(1, activity.actions.size)
        assertTrue(activity.actions.single() is SplashFeature.Action.Dismiss)
    }

    @Test
    fun backOnALaterScreenGoesBackToTheScreenBeforeIt() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, SplashFeature.createFragment()).commitNow()
        // The splash gives way to the first screen, and a later screen opens above that one.
        fragments.beginTransaction().replace(android.R.id.content, Fragment()).commitNow()
        fragments.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertEquals(0, fragments.backStackEntryCount)
    }
}
