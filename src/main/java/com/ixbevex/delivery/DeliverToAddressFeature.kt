/*
 * Declares the dependency-injection graph, the entry fragment and the outgoing actions of the
 * deliver-to-address flow. The Component merges Module with
 * DeliverToAddressFeatureCoordinatorModule. It also implements the Dependencies of the checkout,
 * change-location and top-up features, so it can be handed to each of them directly. Module keeps
 * one delivery-location state and one payment-method value for the whole lifetime of the scope, so
 * every feature built from this component sees the same instances.
 */
package com.ixbevex.delivery

import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.ui.DeliverToAddressFlowFragment
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import dagger.Provides
import kotlin.Pair

object DeliverToAddressFeature {

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            Module::class,
            DeliverToAddressFeatureCoordinatorModule::class,
        ],
        dependencies = [Dependencies::class],
    )
    /**
     * Because it implements three child Dependencies interfaces, Dagger must be able to satisfy
     * each of their members from this graph.
     */
    abstract class Component :
        HostComponent(),
        DeliverToAddressCheckoutFeature.Dependencies,
        ChangeDeliveryLocationFeature.Dependencies,
        PaymentMethodsTopUpFeature.Dependencies {

        abstract fun inject(flowFragment: DeliverToAddressFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class Module {

        @Provides
        @FeatureRetainScope
        fun provideDeliveryLocationStateModel(): StateModel<DeliveryLocation.Defined> =
            StateModel()

        @Provides
        @FeatureRetainScope
        fun providePaymentMethodObservableValue(): ObservableValue<Pair<PaymentMethod?, Boolean>> =
            ObservableValue()
    }

    /**
     * Adds nothing of its own, so what the host must supply is exactly
     * DeliverToAddressFeatureDependencies.
     */
    interface Dependencies : DeliverToAddressFeatureDependencies

    /**
     * Only forwards the merchant, the location and the automatic-selection flag to the flow
     * fragment's factory.
     */
    fun createFragment(
        deliveryMerchant: DeliveryMerchant,
        deliveryLocation: DeliveryLocation.Defined,
        isAddressSelectedAutomatically: Boolean,
    ): Fragment {
        return DeliverToAddressFlowFragment.create(
            deliveryMerchant,
            deliveryLocation,
            isAddressSelectedAutomatically,
        )
    }

    /**
     * These are plain classes, not data classes, so two actions are equal only if they are the
     * same object. OpenSupportConversation defaults its trigger to null.
     */
    sealed class Action : FeatureAction {
        class OpenOrderPaymentInProgress(val orderId: String) : Action()
        class OpenOrderPaymentFailed(val orderId: String) : Action()
        class Done(val order: Order) : Action()
        class OpenSubscription(val merchantId: String) : Action()
        class OpenSupportConversation(
            val trigger: SupportConversationTrigger? = null,
        ) : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenTabbyScreen : Action()
        class Exit : Action()
    }
}
