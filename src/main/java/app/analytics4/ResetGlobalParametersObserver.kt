/*
 * Binds a ResourceHandle's onStart and destroy to the lifecycle of the owner passed to
 * onLifecycleChanged. A coroutine in that owner's lifecycleScope starts the handle, then stays
 * suspended until the scope is cancelled when the lifecycle is destroyed.
 */
package app.analytics4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics3.ResourceHandle
import app.callbacks4.LifecycleOwnerListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ResetGlobalParametersObserver(
    private val resetGlobalParametersAnalyticsObserver: ResourceHandle
) : LifecycleOwnerListener {

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        processLifecycleOwner.lifecycleScope.launch {
            // Starts the observer and keeps it running until the scope is cancelled
            suspendCancellableCoroutine<Unit> { continuation ->
                resetGlobalParametersAnalyticsObserver.onStart()
                // Nothing resumes the continuation, so destroy runs only when the coroutine is
                // cancelled.
                continuation.invokeOnCancellation {
                    resetGlobalParametersAnalyticsObserver.destroy()
                }
            }
        }
    }
}
