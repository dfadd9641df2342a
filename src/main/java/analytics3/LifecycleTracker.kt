/*
 * Reports app resumes to the analytics manager by watching a lifecycle owner's RESUMED state.
 */
package analytics3

import analytics.manager.AnalyticsManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks4.LifecycleOwnerListener
import kotlinx.coroutines.launch

internal class LifecycleTracker(private val analyticsManager: AnalyticsManager) : LifecycleOwnerListener {

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        processLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the owner enters RESUMED, so onAppResumed is called on
            // every resume, not only the first.
            processLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                analyticsManager.onAppResumed()
            }
        }
    }
}
