/*
 * Wires the order map screen into Dagger. Action lists what the screen asks its coordinator to do,
 * and createFragment hands the order to OrderMapFragment.create. A feature-scoped component, built
 * from an Order and the host's Dependencies, exposes the presenter and injects the fragment. The
 * same component also serves as the dependency source for the embedded map widget and pay-now
 * features. Module fixes the pay-now screen to ORDER_DETAILS_MAP and builds a PayNowManager from
 * that screen and an interactor that narrows pay-now entries to the bound order.
 */
package com.ixbevex.orders.ui.map

import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionInfo
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.orders.presentation.map.OrderMapPresenter
import com.ixbevex.orders.ui.widget.OrderMapWidgetFeature
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.paynow.utils.PayNowManager
import dagger.BindsInstance
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional

object OrderMapFeature {

    sealed class Action : FeatureAction {
        /**
         * OpenCallSupport carries the number to dial, and OpenSupportConversation's trigger may be
         * null.
         */
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }

    fun createFragment(order: Order): Fragment = OrderMapFragment.create(order)

    interface Dependencies : OrderMapFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        modules = [Module::class, OrderMapFeatureCoordinatorModule::class],
        dependencies = [Dependencies::class]
    )
    /**
     * Extending both child-feature Dependencies interfaces means Dagger must satisfy every member
     * they declare from this component's modules or from Dependencies, or the build fails.
     */
    abstract class Component :
        HostComponent(),
        OrderMapWidgetFeature.Dependencies,
        PayNowFeature.Dependencies {

        abstract val presenter: OrderMapPresenter

        abstract fun inject(fragment: OrderMapFragment)

        @dagger.Component.Factory
        interface Factory {
            // The order is bound as an instance, so that providers such as providePayNowInteractor
            // can take it as a plain parameter.
            fun create(
                @BindsInstance order: Order,
                dependencies: Dependencies
            ): Component
        }
    }

    @dagger.Module
    class Module {

        /**
         * Every provider in this module is FeatureRetainScope, so the screen, manager and
         * interactor are each created once per component and shared.
         */
        @Provides
        @FeatureRetainScope
        fun providePayNowScreen(): AppScreen = AppScreen.ORDER_DETAILS_MAP

        @Provides
        @FeatureRetainScope
        fun providePayNowManager(
            payNowInteractor: PayNowInteractor,
            payNowScreen: AppScreen
        ): PayNowManager = PayNowManager(payNowInteractor, payNowScreen)

        /**
         * Only getBelsaRen narrows by order. For example, if the service emits entries for orders
         * A and B and order.id is A, one entry passes, and with no match an empty list is emitted.
         * The other calls pass straight to PayNowService.
         */
        @Provides
        @FeatureRetainScope
        fun providePayNowInteractor(
            order: Order,
            payNowService: PayNowService
        ): PayNowInteractor =
            object : PayNowInteractor {
                // Only the pay-now entries belonging to this order
                override fun getBelsaRen(): Observable<List<PayNowOrderInfo>> =
                    payNowService.belsaRen.map { orders -> orders.filter { it.orderId == order.id } }

                // The subscription stream is not filtered by order and is passed on as-is.
                override fun getPayNowSubscription(): Observable<Optional<PayNowSubscriptionInfo>> =
                    payNowService.payNowSubscription

                // The orderId argument is forwarded unchanged and is not compared with the bound
                // order.
                override fun updatePaymentForPayNowOrder(orderId: String, paymentMethod: PaymentMethod) {
                    payNowService.updatePaymentForPayNowOrder(orderId, paymentMethod)
                }

                override fun refreshBelsaRen(): Completable =
                    payNowService.refreshBelsaRen()

                override fun acceptUserTask(taskId: String): Completable =
                    payNowService.acceptUserTask(taskId)

                override fun updateSubscriptionPayment(
                    subscriptionId: String,
                    paymentMethod: PaymentMethod,
                    isUseWallet: Boolean
                ): Completable =
                    payNowService.updateSubscriptionPayment(subscriptionId, paymentMethod, isUseWallet)
            }
    }
}
