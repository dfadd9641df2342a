/*
 * Builds the order-progress feature for one order. A Dagger component, created through its
 * factory, binds the order id under the name orderId next to the Dependencies the host supplies.
 * Module turns the host's PayNowService into a PayNowInteractor limited to that order and wraps it
 * in a PayNowManager for the order details screen. The component also serves as the dependency
 * source for the map widget and pay-now child features.
 */
package com.ixbevex.orders.ui.progress

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.download.OrderVideoManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.orders.presentation.progress.OrderProgressPresenter
import com.ixbevex.orders.ui.widget.OrderMapWidgetFeature
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.paynow.utils.PayNowManager

import dagger.BindsInstance
import dagger.Provides

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Named

object OrderProgressFeature {
    fun createFragment(orderId: String): Fragment = OrderProgressFragment.create(orderId)

    interface Dependencies :
        OrderProgressFeatureDependencies {

        val appInfo : AppInfo
        val appUpdateInteractor: AppUpdateInteractor
        val timeCorrectionInteractor : TimeCorrectionInteractor
        val orderVideoManager: OrderVideoManager
        val chatInteractor: ChatInteractor
    }

    /**
     * Scoped provisions in Module live as long as one Component instance, so each component keeps
     * a single PayNowManager, PayNowInteractor and AppScreen.
     */
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, OrderProgressFeatureCoordinatorModule::class]
    )
    /**
     * Because it implements the child features' Dependencies interfaces, this same component can
     * be passed to the map widget and pay-now features, which then draw on its bindings.
     */
    internal abstract class Component :
        HostComponent(),
        OrderMapWidgetFeature.Dependencies,
        PayNowFeature.Dependencies {

        abstract val presenter: OrderProgressPresenter

        abstract fun inject(fragment: OrderProgressFragment)

        @dagger.Component.Factory
        interface Factory {
            // The orderId argument becomes the @Named("orderId") binding that
            // providePayNowInteractor reads, so each component is tied to exactly one order.
            fun create(@BindsInstance @Named("orderId") orderId: String, dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class Module {

        @FeatureRetainScope
        @Provides
        fun providePayNowScreen() : AppScreen {
            return AppScreen.ORDER_DETAILS
        }

        @FeatureRetainScope
        @Provides
        fun providePayNowManager(
            payNowInteractor: PayNowInteractor,
            payNowScreen: AppScreen
        ) : PayNowManager {
            return PayNowManager(payNowInteractor, payNowScreen)
        }

        @FeatureRetainScope
        @Provides
        fun providePayNowInteractor(
            @Named("orderId") orderId: String,
            payNowService: PayNowService
        ): PayNowInteractor {
            // Delegates to the service, exposing only the pay-now orders of this order
            return object : PayNowInteractor {
                /**
                 * The filter runs on each emitted list, not on the stream. If the service emits
                 * infos for orders "1" and "2" and the bound id is "1", subscribers get a one-item
                 * list, and when nothing matches they still get an empty list. The inner it is the
                 * PayNowOrderInfo, not the list.
                 */
                override fun getBelsaRen(): Observable<List<PayNowOrderInfo>> = payNowService.belsaRen.map {
                    it.filter {
                        it.orderId == orderId
                    }
                }
                /**
                 * Unlike getBelsaRen, the subscription stream and every call below pass straight
                 * through without filtering, so they are not limited to this order.
                 */
                override fun getPayNowSubscription() = payNowService.payNowSubscription

                /**
                 * This orderId parameter shadows the bound one, so the update is forwarded for
                 * whatever id the caller passes.
                 */
                override fun updatePaymentForPayNowOrder(
                    orderId: String,
                    paymentMethod: PaymentMethod
                ) {
                    payNowService.updatePaymentForPayNowOrder(orderId, paymentMethod)
                }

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

                override fun refreshBelsaRen(): Completable {
                    return payNowService.refreshBelsaRen()
                }

                override fun acceptUserTask(taskId: String): Completable {
                    return payNowService.acceptUserTask(taskId)
                }
            }
        }
    }

    /**
     * These are the navigation requests typed for the FeatureCoordinator<Action> that the host
     * supplies. Each subclass carries only the data its destination needs.
     */
    sealed class Action : FeatureAction {
        class OpenAppUpdate(val url: String) : Action()
        class MakeCall(val phoneNumber: String) : Action()
        class OpenConversation(val conversationId: String): Action()
        class OpenMap(val order: Order) : Action()
        class OpenProduct(val product: Product) : Action()
        class OpenDriverDetails(val driver: Driver) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger? = null) : Action()
        class Exit : Action()
    }
}
