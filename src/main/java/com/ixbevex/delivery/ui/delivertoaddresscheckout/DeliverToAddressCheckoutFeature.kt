/*
 * Gathers the deliver-to-address checkout screen's entry point, its outgoing navigation actions
 * and its Dagger wiring. Dependencies supplies outer services. Component joins those services with
 * Module, PayNowModule and the coordinator module. Its Factory binds the merchant, the location,
 * the auto-selection flag and the delivery time state model at creation. A caller first builds the
 * component through Factory, then uses it to inject the fragment or to read the presenter.
 * Component also implements PayNowFeature.Dependencies, so the pay-now pieces draw on this same
 * graph.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.entity.SubscriptionCompleted
import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutPresenter
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule

import dagger.BindsInstance
import dagger.Provides

import io.reactivex.Observable

import java.util.Locale

object DeliverToAddressCheckoutFeature {

    /**
     * Adds screen-specific values to the shared dependency set; Dagger treats each getter as a
     * binding provided by the host.
     */
    interface Dependencies : DeliverToAddressCheckoutFeatureDependencies {

        val deviceLocale: Locale

        val deliveryLocationStateModel: StateModel<DeliveryLocation.Defined>

        val paymentMethodObservableValue: ObservableValue<Pair<PaymentMethod?, Boolean>>

        val keyboardStatusRelay: KeyboardStatusRelay

        val deliveryDistanceInteractor: DeliveryDistanceInteractor

        val deliveryInteractor: DeliveryInteractor

        val welleLorInteractor: WelleLorInteractor

        val noCashPaymentAlertManager: NoCashPaymentAlertManager

        val subscriptionCompletedObservable: Observable<SubscriptionCompleted>

    }

    /**
     * The three arguments match three of the values that Factory.create binds; the delivery time
     * state model is not among them.
     */
    fun createFragment(
        deliveryMerchant: DeliveryMerchant,
        deliveryLocation: DeliveryLocation.Defined,
        isAddressSelectedAutomatically: Boolean
    ): Fragment = DeliverToAddressCheckoutFragment.create(
        deliveryMerchant, deliveryLocation, isAddressSelectedAutomatically
    )

    /**
     * Carries what ChangePaymentMethod hands on: the previous method, which may be null, the
     * wallet flag and the checkout order parameters.
     */
    class PaymentParams(
        val oldPaymentMethod: PaymentMethod?,
        val isUseWallet: Boolean,
        val orderParams: PaymentWithTopUpOrderParams.Checkout
    )

    /**
     * Sealed, so a `when` over the actions a FeatureCoordinator<Action> receives can cover every
     * case without an else branch.
     */
    sealed class Action : FeatureAction {

        class ChangeDeliveryAddress(
            val oldDeliveryLocation: DeliveryLocation.Defined
        ) : Action()

        class ChangePaymentMethod(
            val paymentParams: PaymentParams
        ) : Action()

        class OpenOrderPaymentInProgress(
            val orderId: String
        ) : Action()

        class OpenOrderPaymentFailed(
            val orderId: String
        ) : Action()

        class Done(
            val order: Order
        ) : Action()

        class OpenSubscription(
            val merchantId: String
        ) : Action()

        class OpenCallSupport(
            val phoneNumber: String
        ) : Action()

        class OpenSupportConversation(
            val trigger: SupportConversationTrigger?
        ) : Action()

        // OpenTabbyScreen and Exit are plain classes, not objects or data classes, so any two
        // instances compare unequal.
        class OpenTabbyScreen : Action()

        class Exit : Action()

    }

    @dagger.Module
    class Module {

        /**
         * Fixes the AppScreen binding in this graph to DELIVERY_CHECKOUT, kept as one instance per
         * component by the retain scope.
         */
        @FeatureRetainScope
        @Provides
        fun providePayNowScreen(): AppScreen = AppScreen.DELIVERY_CHECKOUT

    }

    @dagger.Component(
        modules = [Module::class, PayNowModule::class, DeliverToAddressCheckoutFeatureCoordinatorModule::class],
        dependencies = [
            Dependencies::class
        ]
    )
    @FeatureRetainScope
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {

            fun create(
                @BindsInstance deliveryMerchant: DeliveryMerchant,
                @BindsInstance deliveryLocation: DeliveryLocation.Defined,
                @BindsInstance isAddressSelectedAutomatically: Boolean,
                @BindsInstance deliveryTimeStateModel: StateModel<DeliveryTime>,
                dependencies: Dependencies
            ): Component

        }

        /**
         * Gives callers the presenter built by this graph without a separate injection target.
         */
        abstract val presenter: DeliverToAddressCheckoutPresenter

        abstract fun inject(deliverToAddressCheckoutFragment: DeliverToAddressCheckoutFragment)

    }

}
