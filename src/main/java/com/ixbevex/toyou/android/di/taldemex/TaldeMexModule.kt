/*
 * Provides the TaldeMex-scoped pay-now bindings. PayNowInteractor forwards every call straight to
 * PayNowService, and PayNowManager is built on that interactor with a fixed screen value. The
 * module also binds the 3DS result stream, taken from the named ObservableValue.
 */
package com.ixbevex.toyou.android.di.taldemex

import app.route.AppScreen
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionInfo
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.paynow.utils.PayNowManager
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Named

/**
 * Dagger module for the main catalog graph; every binding here is scoped, so one instance is
 * shared per TaldeMexScope component.
 */
@Module
class TaldeMexModule {

    @TaldeMexScope
    @Provides
    fun providePayNowManager(payNowInteractor: PayNowInteractor): PayNowManager =
        PayNowManager(payNowInteractor, AppScreen.HOME)

    @TaldeMexScope
    @Provides
    fun providePayNowInteractor(payNowService: PayNowService): PayNowInteractor {
        return object : PayNowInteractor {
            /**
             * Both streams are read from the service once, when the interactor is built, and the
             * same Observable objects are returned on every call; if the service later replaced
             * its properties, this interactor would keep the old ones.
             */
            private val belsaRen: Observable<List<PayNowOrderInfo>> =
                payNowService.belsaRen

            private val payNowSubscription: Observable<Optional<PayNowSubscriptionInfo>> =
                payNowService.payNowSubscription

            override fun getBelsaRen(): Observable<List<PayNowOrderInfo>> = belsaRen

            override fun getPayNowSubscription(): Observable<Optional<PayNowSubscriptionInfo>> =
                payNowSubscription

            override fun updatePaymentForPayNowOrder(
                orderId: String,
                paymentMethod: PaymentMethod
            ) {
                // The call is forwarded at once and nothing is returned, so callers get no
                // completion or error signal from this method.
                payNowService.updatePaymentForPayNowOrder(orderId, paymentMethod)
            }

            override fun refreshBelsaRen(): Completable =
                payNowService.refreshBelsaRen()

            override fun acceptUserTask(taskId: String): Completable {
                return payNowService.acceptUserTask(taskId)
            }

            override fun updateSubscriptionPayment(
                subscriptionId: String,
                paymentMethod: PaymentMethod,
                isUseWallet: Boolean
            ): Completable = payNowService.updateSubscriptionPayment(
                subscriptionId,
                paymentMethod,
                isUseWallet
            )
        }
    }

    @TaldeMexScope
    @Provides
    fun provideAddCheckoutCard3dsResultObservable(
        @Named("AddCreditCard3dsResultObservableValue") observableValue: ObservableValue<AddCreditCard3dsResult>
    ): Observable<AddCreditCard3dsResult> {
        // OrderNotificationModule has the same provider; each graph needs its own binding because
        // their scopes differ.
        return observableValue.updates
    }
}
