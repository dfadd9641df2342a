/*
 * Declares pay-now state and actions. Subscription info and the belsaRen order list stream as
 * Observables, with load and refresh calls to fill them. Further calls change payment, accept a
 * task and reset.
 */
package com.ixbevex.core.model.data.service

import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionInfo

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Optional

interface PayNowService {
    val payNowSubscription: Observable<Optional<PayNowSubscriptionInfo>>
    val belsaRen: Observable<List<PayNowOrderInfo>>

    fun loadBelsaRen()
    fun refreshBelsaRen(): Completable
    fun updateSubscriptionPayment(
        subscriptionId: String,
        paymentMethod: PaymentMethod,
        isUseWallet: Boolean
    ): Completable

    /**
     * upgradeFromSubscriptionId is nullable, so a purchase need not replace an earlier
     * subscription.
     */
    fun onSubscriptionPurchased(upgradeFromSubscriptionId: String?, subscriptionId: String)
    fun updatePaymentForPayNowOrder(orderId: String, paymentMethod: PaymentMethod)
    fun acceptUserTask(taskId: String): Completable
    fun reset(): Completable
}
