/*
 * On a lifecycle callback, runs the session id handler in the owner's lifecycleScope, so its
 * collection is cancelled when that lifecycle is destroyed.
 */
package app.session4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callbacks4.LifecycleOwnerListener
import kotlinx.coroutines.launch

class SessionStartupTask(
    private val generateSessionIdInteractor: SuspendHandler
) : LifecycleOwnerListener {
    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        // Each callback launches a separate coroutine, so repeated calls start concurrent
        // collectors.
        processLifecycleOwner.lifecycleScope.launch {
            generateSessionIdInteractor.execute()
        }
    }
}
