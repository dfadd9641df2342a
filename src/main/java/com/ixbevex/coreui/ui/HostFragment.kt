/*
 * Flow base for hosts that navigate only through FeatureAction commands: no start screen, no
 * created fragments or intents, and exit is ignored.
 */
package com.ixbevex.coreui.ui

import android.content.Intent
import androidx.fragment.app.Fragment

abstract class HostFragment : FlowFragment() {

    final override fun getStartScreen(): String? = null

    final override fun getStartData(): Any? = null

    final override fun createFragment(screenKey: String?, data: Any?): Fragment? = null

    final override fun createActivityIntent(screenKey: String?, data: Any?): Intent? = null

    final override fun onExit() {
        // ignored
    }
}
