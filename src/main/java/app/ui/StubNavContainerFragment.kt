/*
 * Navigation container that builds no screens, opens no initial screen and does nothing on root
 * exit; the final overrides stop subclasses from changing any of that.
 */
package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment

abstract class StubNavContainerFragment : NavContainerFragment() {

    final override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return null
    }

    final override fun onRootScreenExit() {}

    final override val initialScreen: String? get() = null

    final override val routerData: Any? get() = null

    final override fun createActivityIntent(screenKey: String?, data: Any?): Intent? {
        return null
    }
}
