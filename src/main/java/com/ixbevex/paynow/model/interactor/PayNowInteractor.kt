/*
 * Declares the pay-now data contract: streams of orders and an optional subscription exposed as
 * RxJava Observables, plus operations that refresh the order list, change the payment method of an
 * order or subscription, and accept a user task, mostly returned as Completables.
 */
package com.ixbevex.paynow.model.interactor

import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionInfo
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional

interface PayNowInteractor {
    fun getBelsaRen(): Observable<List<PayNowOrderInfo>>
    fun getPayNowSubscription(): Observable<Optional<PayNowSubscriptionInfo>>
    fun refreshBelsaRen(): Completable
    fun updatePaymentForPayNowOrder(orderId: String, paymentMethod: PaymentMethod)
    fun updateSubscriptionPayment(
        subscriptionId: String,
        paymentMethod: PaymentMethod,
        isUseWallet: Boolean
    ): Completable

    /**
     * Accepts user task by [taskId]
     */
    fun acceptUserTask(taskId: String): Completable
}
