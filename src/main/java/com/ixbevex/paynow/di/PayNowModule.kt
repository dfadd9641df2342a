/*
 * Supplies the pay-now feature's objects through Dagger: a PayNowManager built from the interactor
 * and an AppScreen, and an interactor that forwards every call to PayNowService. Both providers
 * use FeatureRetainScope, so one manager and one interactor are shared within that scope. The
 * interactor reads the service's two streams once, when it is created, and hands out those same
 * Observables on every call. Refresh, task acceptance and payment updates go straight to the
 * service with no extra logic.
 */
package com.ixbevex.paynow.di

import app.route.AppScreen
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionInfo
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.paynow.utils.PayNowManager
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional

@Module
class PayNowModule {
    /**
     * Scoped so that every consumer in the feature shares one manager and one interactor.
     */
    @FeatureRetainScope
    @Provides
    fun providePayNowManager(
        payNowInteractor: PayNowInteractor,
        payNowScreen: AppScreen
    ): PayNowManager {
        return PayNowManager(
            payNowInteractor,
            payNowScreen
        )
    }

    @FeatureRetainScope
    @Provides
    fun providePayInteractor(
        payNowService: PayNowService
    ): PayNowInteractor {
        return object : PayNowInteractor {
            /**
             * Read once here, so each getBelsaRen call returns the same Observable instance
             * instead of asking the service again.
             */
            private val belsaRen = payNowService.belsaRen
            private val payNowSubscription = payNowService.payNowSubscription

            override fun getBelsaRen(): Observable<List<PayNowOrderInfo>> {
                return belsaRen
            }

            override fun getPayNowSubscription(): Observable<Optional<PayNowSubscriptionInfo>> {
                return payNowSubscription
            }

            /**
             * Unlike the other update calls, this one returns Unit rather than a Completable, so
             * callers get no completion or error signal.
             */
            override fun updatePaymentForPayNowOrder(
                orderId: String,
                paymentMethod: PaymentMethod
            ) {
                return payNowService.updatePaymentForPayNowOrder(orderId, paymentMethod)
            }

            override fun refreshBelsaRen(): Completable {
                return payNowService.refreshBelsaRen()
            }

            override fun acceptUserTask(taskId: String): Completable {
                return payNowService.acceptUserTask(taskId)
            }

            /**
             * The payment method is passed through unchanged, alongside the wallet flag.
             */
            override fun updateSubscriptionPayment(
                subscriptionId: String,
                paymentMethod: PaymentMethod,
                isUseWallet: Boolean
            ): Completable {
                return payNowService.updateSubscriptionPayment(
                    subscriptionId,
                    paymentMethod,
                    isUseWallet
                )
            }
        }
    }
}
