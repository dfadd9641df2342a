/*
 * Suspending adapter for AppStateProvider: order and payment-forecast lookups await
 * OrderInteractor's Rx results inside the ServiceProvider.cacheService context, while the order
 * list comes straight from the coroutine API.
 */
package app.factory4

import kotlinx.coroutines.rx2.await
import app.api.IxbevexApi2
import app.callbacks4.ServiceProvider
import app.checkout.model2.PaymentOptions
import com.ixbevex.toyou.android.AppStateProvider
import com.ixbevex.core.model.interactor.order.OrderInteractor
import kotlinx.coroutines.withContext

internal class OrderDataSource(
    private val orderInteractor: OrderInteractor,
    private val catalogueCoroutineIxbeVexApi: IxbevexApi2,
    private val coroutineDispatcherProvider: ServiceProvider
) : AppStateProvider {

    override suspend fun getOrder(orderId: String) = withContext(coroutineDispatcherProvider.cacheService){
        orderInteractor.getOrder(orderId).await()
    }

    override suspend fun getPaymentForecast(
        orderId: String,
        paymentProviderModel: PaymentOptions
    ) = withContext(coroutineDispatcherProvider.cacheService){
        orderInteractor.getPaymentForecast(orderId, paymentProviderModel).await()
    }

    /**
     * Not wrapped in withContext, so the call runs in whatever context the caller uses, and only
     * the orders field of the overview is returned.
     */
    override suspend fun fetchOrders() = catalogueCoroutineIxbeVexApi.getOrderOverview().orders
}
