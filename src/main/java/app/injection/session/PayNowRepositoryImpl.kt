/*
 * Adapts the Rx-based PayNowService to the PaymentApi interface. The suspending methods wait for
 * the matching service call to finish, and any error is rethrown to the caller. The service state
 * is exposed as a Flow, keeping only the newest item when the collector falls behind.
 */
package app.injection.session

import app.checkout.model2.PaymentMethod2
import com.ixbevex.core.model.data.service.PayNowService
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.await

/**
 * [PaymentApi] implementation that delegates to [PayNowService].
 */
class PayNowRepositoryImpl(
    private val payNowService: PayNowService,
) : PaymentApi {

    override suspend fun requestToken(orderId: String) {
        // await suspends until the Rx source finishes and rethrows its error.
        payNowService.requestToken(orderId).await()
    }

    override suspend fun submitPayment(orderId: String, paymentMethod: PaymentMethod2, isRetry: Boolean) {
        payNowService.submitPayment(orderId, paymentMethod, isRetry).await()
    }

    override fun cancelPayment(orderId: String, paymentMethod: PaymentMethod2) {
        // Not suspending, so whatever the service returns is not awaited.
        payNowService.cancelPayment(orderId, paymentMethod)
    }

    override suspend fun refresh() {
        payNowService.refresh().await()
    }

    /** State stream of the service, keeping only the latest item under backpressure. */
    override val config = payNowService.state.e1(io.reactivex.BackpressureStrategy.LATEST).asFlow()
}
