/*
 * Binds a ManagedResource's onStart and destroy to the lifecycle of the owner passed to
 * onLifecycleChanged. A coroutine in that owner's lifecycleScope starts the resource, then stays
 * suspended until the scope is cancelled, which happens when the lifecycle is destroyed.
 */
package app.analytics4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics3.ManagedResource
import app.callbacks4.LifecycleOwnerListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DeliveryLocationLifecycleObserver(
    private val userDeliveryLocationAnalyticsObserver: ManagedResource
) : LifecycleOwnerListener {

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        processLifecycleOwner.lifecycleScope.launch {
            // Starts the observer and keeps it running until the scope is cancelled
            suspendCancellableCoroutine<Unit> { continuation ->
                userDeliveryLocationAnalyticsObserver.onStart()
                // Nothing resumes the continuation, so destroy runs only when the coroutine is
                // cancelled.
                continuation.invokeOnCancellation {
                    userDeliveryLocationAnalyticsObserver.destroy()
                }
            }
        }
    }
}
