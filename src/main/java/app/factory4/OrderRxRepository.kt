/*
 * Rx repository for failed orders: each call builds a request for IxbevexApi, subscribes on the
 * cacheStore scheduler and delivers results on the remoteStore scheduler.
 */
package app.factory4

import app.api.IxbevexApi
import app.callbacks4.ProviderSet
import app.checkout.model2.PaymentOptions
import app.di.PaymentRequestMapper
import app.order.OrderRepository
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.GetFailedOrderRequest

internal class OrderRxRepository(
    private val ixbeVexApi: IxbevexApi,
    private val schedulerProvider: ProviderSet
) : OrderRepository {

    /**
     * PaymentRequestMapper runs when this method is called, not when the stream is subscribed, so
     * mapping errors are thrown here rather than emitted.
     */
    override fun forecastPayment(orderId: String, paymentOptions: PaymentOptions) =
        ixbeVexApi.forecastFailedOrderPayment(
            orderId = orderId,
            paymentRequest = PaymentRequestMapper.toPaymentRequest(paymentOptions)
        )
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)

    /**
     * The bare order id is wrapped in GetFailedOrderRequest before it reaches the API.
     */
    override fun failedOrderInfo(orderId: String) =
        ixbeVexApi.getFailedOrderInfo(
            GetFailedOrderRequest(
                orderId
            )
        )
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)
}
