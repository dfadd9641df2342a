/*
 * Base MVP fragment that inflates the subclass layout, reports a screen view only on a fresh
 * creation, and calls onViewDestroyed only when the fragment is really going away rather than
 * being kept for recreation. stateSaved records whether onSaveInstanceState has run since the last
 * onStart or onResume.
 */
package ui

import analytics5.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.events.trackScreenShown
import com.ixbevex.coreui.ui.BackClickable
import logging.Logger
import moxy.MvpAppCompatFragment
import moxy.MvpView

abstract class BaseFragment : MvpAppCompatFragment(), MvpView, BackClickable {
    companion object

    protected abstract val layoutRes: Int
    protected open val sessionTag: String? = null

    private var stateSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.sink.debug("onCreate: $this")
        // Skipped on restore so a recreated fragment is not reported twice; a null sessionTag
        // reports nothing.
        if (savedInstanceState == null) {
            sessionTag?.let { AnalyticsManager.trackScreenShown(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onStart() {
        super.onStart()

        stateSaved = false
    }

    override fun onDestroy() {
        super.onDestroy()

        // Release only when the fragment, or one of its parents, is really going away.
        when {
            // A finishing activity releases the fragment regardless of saved state.
            requireActivity().isFinishing     -> onViewDestroyed()
            // Saved state means the fragment is kept for recreation, so nothing is released; only
            // the flag is reset.
            stateSaved    ->                    stateSaved = false
            else -> {
                var fragment: Fragment? = parentFragment
                var isParentRemoving = false
                // Walks up the parents until one is removing or there is no parent left.
                while (!isParentRemoving && fragment != null) {
                    isParentRemoving = fragment.isRemoving
                    fragment = fragment.parentFragment
                }
                if (isRemoving || isParentRemoving) onViewDestroyed()
            }
        }
    }

    /**
     * Ignores back presses unless a subclass overrides this.
     */
    override fun onBackPressed() {}

    protected open fun onViewDestroyed() {}
}
