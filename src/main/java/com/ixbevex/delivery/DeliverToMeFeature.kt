/*
 * Serves as the entry point of the deliver-to-me flow. createFragment builds the flow fragment for
 * a given merchant, and Action lists the outcomes the flow reports outward. Component is a Dagger
 * graph built through Factory.create from the host's Dependencies, then used to inject
 * DeliverToMeFlowFragment. It also implements the Dependencies interfaces of six nested features,
 * so the same component can be passed to each of them. Module holds one ObservableValue of
 * SubscriptionCompleted per component and exposes its stream.
 */
package com.ixbevex.delivery

import androidx.fragment.app.Fragment

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.entity.SubscriptionCompleted
import com.ixbevex.delivery.ui.DeliverToMeFlowFragment
import com.ixbevex.faq.FaqFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature

import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named

object DeliverToMeFeature {

    fun createFragment(deliveryMerchant: DeliveryMerchant): Fragment {
        return DeliverToMeFlowFragment.create(deliveryMerchant)
    }

    /**
     * These are plain classes, not objects or data classes, so every emitted action is a new
     * instance compared by identity.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenLogin : Action()
        class OpenOrderPaymentFailed(val orderId: String) : Action()
        class OpenOrderPaymentInProgress(val orderId: String) : Action()
        /**
         * Defaults to null, so support can be opened without a trigger.
         */
        class OpenSupportConversation(val trigger: SupportConversationTrigger? = null) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenTabbyScreen : Action()
        class OpenUrl(val url: String) : Action()
        class Done(val order: Order) : Action()
    }

    interface Dependencies : DeliverToMeFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, DeliverToMeFeatureCoordinatorModule::class]
    )
    /**
     * Dagger implements each inherited provision member from this graph. For example,
     * DeliveryAddressResolverFeature.Dependencies gets its coordinator from
     * DeliverToMeFeatureCoordinatorModule and its deliveryLocationsInteractor from Dependencies.
     */
    abstract class Component : HostComponent(), DeliverToAddressFeature.Dependencies,
        DeliveryAddressResolverFeature.Dependencies, ChangeDeliveryLocationFeature.Dependencies,
        GuestModeFeature.Dependencies,
        WalletSubscriptionsFeature.Dependencies,
        FaqFeature.Dependencies {
        abstract fun inject(fragment: DeliverToMeFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class Module {
        /**
         * Under FeatureRetainScope, one holder exists per Component instance. The qualifier lets
         * consumers inject the holder itself to push values.
         */
        @Provides
        @FeatureRetainScope
        @Named("SubscriptionCompletedObservableValue")
        fun provideSubscriptionSubscribedObservableValue(): ObservableValue<SubscriptionCompleted> {
            return ObservableValue<SubscriptionCompleted>()
        }

        /**
         * Takes the same scoped holder, so subscribers of this unqualified Observable see what was
         * pushed into it.
         */
        @Provides
        @FeatureRetainScope
        fun provideSubscriptionSubscribedObservable(
            @Named("SubscriptionCompletedObservableValue") observableValue: ObservableValue<SubscriptionCompleted>
        ): Observable<SubscriptionCompleted> {
            return observableValue.value
        }
    }

}
