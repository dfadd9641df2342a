/*
 * Turns fragment lifecycle callbacks into screen-info events for the bottom-sheet interactor. k
 * marks a fragment, and the next i for that marked fragment removes the mark and registers one
 * ChatEvent.ScreenInfo. The lambda in that event runs the fragment's readiness check when invoked
 * and yields null for other fragments. l drops the mark without posting anything.
 */
package app.di.providers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.action2.ReadinessChecker
import app.chat.model.ChatEvent
import app.lifecycle.LifecycleContract
import java.util.WeakHashMap

class AnnouncementsFragmentLifecycleCallbacks(
    private val bottomSheetInteractor: LifecycleContract
) {
    private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // The map is used as a set, and its weak keys let marked fragments be collected.
        private val fragments = WeakHashMap<Fragment, Unit>()

        // Marks the fragment so that the next i callback posts its screen info once
        override fun k(fragmentManager: FragmentManager, fragment: Fragment) {
            fragments[fragment] = Unit
        }

        override fun i(fragmentManager: FragmentManager, fragment: Fragment) {
            if (fragments.remove(fragment) != null) {
                bottomSheetInteractor.register(ChatEvent.ScreenInfo {
                    (fragment as? ReadinessChecker)?.check()
                })
            }
        }

        override fun l(fragmentManager: FragmentManager, fragment: Fragment) {
            fragments.remove(fragment)
        }
    }

    fun registerFragmentCallbacks(fragmentManager: FragmentManager) {
        fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, true)
    }
}
