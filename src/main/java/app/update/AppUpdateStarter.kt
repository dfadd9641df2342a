/*
 * Ties update syncing to the lifecycle owner it is given: it launches a coroutine in that owner's
 * scope that calls syncUpdateInfo each time the owner enters STARTED.
 */
package app.update

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks4.LifecycleOwnerListener
import app.update.check.AppUpdateChecker
import kotlinx.coroutines.launch

class AppUpdateStarter(
    private val appUpdateRepository: AppUpdateChecker
) : LifecycleOwnerListener {

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        // The coroutine lives as long as the owner's lifecycleScope, and repeatOnLifecycle cancels
        // the sync block whenever the owner drops below STARTED.
        processLifecycleOwner.lifecycleScope.launch {
            // Re-syncs update info each time the process reaches STARTED
            processLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                appUpdateRepository.syncUpdateInfo()
            }
        }
    }
}
