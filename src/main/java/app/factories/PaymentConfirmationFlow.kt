package app.factories

import app.callbacks4.ServiceProvider
import app.checkout.model2.OrderKind
import app.payment.PaymentConfirmationInfoResult
import app.time.SystemTimeInteractor
import app.wallet.service.WalletTopUpService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * A helper class that manages the state and logic for fetching payment confirmation data.
 *
 * It handles lazy initialization and reuse of the job.
 */
class PaymentConfirmationFlow(
    private val sourceId: String,
    private val systemTimeInteractor: SystemTimeInteractor,
    private val paymentConfirmationContext: OrderKind,
    private val paymentInteractor: WalletTopUpService,
    private val dispatcherProvider: ServiceProvider
) {

    /**
     * Cached so repeated calls share one fetch; replaced only after cancellation, so a completed
     * or failed job is reused as is.
     */
    private var confirmationJob: Deferred<PaymentConfirmationInfoResult>? = null

    private suspend fun launchConfirmationJob(): Deferred<PaymentConfirmationInfoResult> {
        // withContext returns only after the async child completes, because it waits for its
        // children before returning.
        return withContext(dispatcherProvider.getSettingsService()) {
            async {
                val info = paymentInteractor.fetchPaymentConfirmationInfo(sourceId, paymentConfirmationContext)
                PaymentConfirmationInfoResult(systemTimeInteractor.currentTimestamp(), info)
            }
        }
    }

    /**
     * Provides access to the payment confirmation info.
     * Launches the job on the first call or when the previous one was cancelled.
     * Otherwise reuses the existing Deferred object.
     */
    suspend fun awaitConfirmation(): PaymentConfirmationInfoResult {
        // A failed job is kept and rethrows its error on every later await; only a cancelled one
        // triggers a new fetch. Unsynchronized, so concurrent first calls can each launch a job.
        val job = confirmationJob?.takeIf { !it.isCancelled } ?: launchConfirmationJob().also { confirmationJob = it }
        return job.await()
    }

}
