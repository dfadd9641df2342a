/*
 * Entry point for the deliver-to-contact flow: createFragment builds the flow fragment, Action
 * lists the outcomes the flow reports upward, and Component is the Dagger graph that fragment
 * injects from. The component is built through its Factory from a contact StateModel and the
 * host-supplied Dependencies. It also implements the Dependencies interfaces of three nested
 * features, so it can itself be passed as the dependencies argument when their components are
 * built.
 */
package com.ixbevex.delivery

import androidx.fragment.app.Fragment
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.delivery.ui.DeliverToContactFlowFragment
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import dagger.BindsInstance
import dagger.Provides

object DeliverToContactFeature {

    fun createFragment(merchant: Merchant, ixbevexUserId: String): Fragment =
        DeliverToContactFlowFragment.create(merchant, ixbevexUserId)

    sealed class Action : FeatureAction {
        class OpenOrderPaymentInProgress(val orderId: String) : Action()
        class OpenOrderPaymentFailed(val orderId: String) : Action()
        class Done(val order: Order) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger? = null) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenTabbyScreen : Action()
        class Exit : Action()
    }

    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, DeliverToContactFeatureCoordinatorModule::class]
    )
    /**
     * FeatureRetainScope makes scoped bindings, such as the payment-method holder below, single
     * instances per component, shared by every screen injected from it.
     */
    @FeatureRetainScope
    abstract class Component : HostComponent(), DeliverToContactCheckoutFeature.Dependencies,
        SelectDeliveryFriendFlowFeature.Dependencies, PaymentMethodsTopUpFeature.Dependencies {

        abstract fun inject(fragment: DeliverToContactFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            // @BindsInstance puts the caller's StateModel<String> into the graph as it is, so
            // injection sites receive that exact object rather than a new one.
            fun create(
                @BindsInstance contactStateModel: StateModel<String>,
                dependencies: Dependencies
            ): Component
        }
    }

    @dagger.Module
    class Module {
        /**
         * Scoped, so every consumer in the flow reads and writes one holder; without the scope,
         * each injection would get a separate fresh holder.
         */
        @Provides
        @FeatureRetainScope
        fun providePaymentMethodObservableValue(): ObservableValue<Pair<PaymentMethod?, Boolean>> =
            ObservableValue()
    }

    interface Dependencies : DeliverToContactFeatureDependencies
}
