/*
 * Loads a payment-failed order and a forecast of its payment info from the remote API. Each
 * request runs on the io scheduler and delivers its result on the result scheduler. Before the
 * forecast request, the payment options are turned into a request type with chooseRequestType.
 */
package com.ixbevex.coreimpl.model.interactor.order

import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.order.PaymentFailedOrder
import com.ixbevex.coreentity.entity.order.PaymentInfo
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.utils.chooseRequestType

import io.reactivex.Single

import javax.inject.Inject

@ApplicationScope
internal class PaymentFailedOrderInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider
) : PaymentFailedOrderInteractor {

    override fun getPaymentFailedOrder(orderId: String): Single<PaymentFailedOrder> =
        ixbeVexApi.getPaymentFailedOrder(orderId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * subscribeOn sets where the network call runs. observeOn moves the emitted value to the
     * result scheduler, so subscribers receive it there wherever they subscribed.
     */
    override fun getPaymentFailedOrderPaymentInfoForecast(
        orderId: String,
        paymentOptions: PaymentOptions
    ): Single<PaymentInfo> =
        ixbeVexApi
            .getPaymentFailedOrderPaymentInfoForecast(orderId, paymentOptions.chooseRequestType())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

}
