/*
 * Declares loading a payment-failed order by id and forecasting its PaymentInfo for a chosen
 * PaymentOptions, both as one-shot Single results.
 */
package com.ixbevex.core.model.interactor.order

import com.ixbevex.coreentity.entity.order.PaymentFailedOrder
import com.ixbevex.coreentity.entity.order.PaymentInfo
import com.ixbevex.coreentity.entity.payment.PaymentOptions

import io.reactivex.Single

interface PaymentFailedOrderInteractor {

    fun getPaymentFailedOrder(orderId: String): Single<PaymentFailedOrder>

    fun getPaymentFailedOrderPaymentInfoForecast(orderId: String, paymentOptions: PaymentOptions): Single<PaymentInfo>
}
