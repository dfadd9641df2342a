/*
 * Turns card-registration and payment-completion deeplinks, plus explicit fetch requests, into one
 * stream of nullable payment ids. fetchLatest, fetchByQuery and the deeplink collector all emit
 * into one shared flow, and getPaymentIds hands out a read-only view of it. Deeplinks are
 * collected only after observeLifecycle has been called and the owner has started, and collection
 * stops at destroy.
 */
package app.factory

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.deeplink.Deeplink
import app.deeplink.Deeplink.ExtraDeeplink
import app.identity.ContentUriHandler
import app.screens.PaymentIdProvider
import app.wallet.remote.RemoteTransactionSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class PaymentDeeplinkFlow(
    private val deeplinkProcessor: ContentUriHandler
) : RemoteTransactionSource, PaymentIdProvider {

    /**
     * Built with no replay and no buffer, so emit suspends until every current collector takes the
     * value, and a value emitted with no collectors is simply dropped.
     */
    private val events: MutableSharedFlow<String?> = MutableSharedFlow()

    private val flow: Flow<String?> = events.asSharedFlow()

    override suspend fun fetchLatest() {
        // Null carries no id, and collectors receive the same null that the cancel and retry
        // deeplinks produce.
        events.emit(null)
    }

    override suspend fun fetchByQuery(query: String?) {
        events.emit(query)
    }

    override fun getPaymentIds(): Flow<String?> {
        return flow
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        // Each call registers a separate bridge with its own job, so two calls run two independent
        // collectors.
        lifecycleOwner.lifecycle.addObserver(LifecycleBridge())
    }

    private inner class LifecycleBridge : DefaultLifecycleObserver {
        private var scopeJob: Job? = null

        /**
         * Collection restarts on every start, and destroy cancels it. A second start before
         * destroy cancels the earlier job before launching a new one.
         */
        override fun onStart(owner: LifecycleOwner) {
            scopeJob?.cancel()
            scopeJob = owner.lifecycleScope.launch {
                // Only card registration and payment completion deeplinks are relevant here
                deeplinkProcessor.source
                    .filter {
                        // This filter admits exactly the three types that handleState maps, so the
                        // else branch there is reached only if the two lists drift apart.
                        it is ExtraDeeplink.CardRegisterCancel ||
                            it is ExtraDeeplink.CardRegisterRetry ||
                            it is ExtraDeeplink.LormeRixCardPaymentCompleted
                    }
                    .collect(StateHandler())
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            scopeJob?.cancel()
            // Clearing the job lets a later onStart skip cancelling an already finished job.
            scopeJob = null
        }
    }

    private inner class StateHandler : FlowCollector<Deeplink> {
        override suspend fun emit(value: Deeplink) {
            handleState(value)
        }

        private suspend fun handleState(state: Deeplink) {
            val paymentId =
                when (state) {
                    is ExtraDeeplink.CardRegisterCancel,
                    is ExtraDeeplink.CardRegisterRetry -> null

                    is ExtraDeeplink.LormeRixCardPaymentCompleted -> state.id

                    else -> error("Unexpected state.")
                }

            // Because the flow has no buffer, this suspends the deeplink collection until
            // subscribers of getPaymentIds take the id, so a slow consumer delays the next
            // deeplink.
            events.emit(paymentId)
        }
    }
}
