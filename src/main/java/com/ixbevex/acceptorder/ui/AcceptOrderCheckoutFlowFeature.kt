/*
 * Defines the Dagger graph and the entry point of the accept-order checkout flow. The host passes
 * Dependencies to Component.Factory.create. The resulting Component also implements
 * AddressMapPickerFeature.Dependencies and AcceptOrderCheckoutFeature.Dependencies, so it can be
 * handed to those child features as their dependency source. Module keeps one delivery location
 * ObservableValue for the life of the FeatureRetainScope, and its observable side is what
 * AcceptOrderCheckoutFeature receives as deliveryLocationObservable.
 */
package com.ixbevex.acceptorder.ui

import androidx.fragment.app.Fragment

import com.ixbevex.acceptorder.ui.acceptdeliveryorder.AcceptOrderCheckoutFeature
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.analytics.entity.acceptorder.OrderType
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction

import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named

object AcceptOrderCheckoutFlowFeature {
    /**
     * Adds nothing to AcceptOrderCheckoutFlowFeatureDependencies, so every provision declared
     * there becomes injectable inside this component.
     */
    interface Dependencies : AcceptOrderCheckoutFlowFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [AcceptOrderCheckoutFlowFeature.Dependencies::class],
        modules = [AcceptOrderCheckoutFlowFeature.Module::class, AcceptOrderCheckoutFlowFeatureCoordinatorModule::class]
    )
    /**
     * Because the component implements the child Dependencies interfaces, Dagger must satisfy each
     * of their properties from this graph, and a property with no matching binding fails
     * compilation.
     */
    abstract class Component : HostComponent(),
        AddressMapPickerFeature.Dependencies, AcceptOrderCheckoutFeature.Dependencies {
        abstract fun inject(fragment: AcceptOrderCheckoutFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(
                dependencies: AcceptOrderCheckoutFlowFeature.Dependencies
            ): AcceptOrderCheckoutFlowFeature.Component
        }
    }

    @dagger.Module
    class Module {
        /**
         * Both provisions carry FeatureRetainScope, so every injection of the named
         * ObservableValue and of the Observable refers to a single ObservableValue instance for as
         * long as the component lives.
         */
        @FeatureRetainScope
        @Provides
        @Named("DeliverLocationObservableValue")
        fun provideDeliverLocationObservableValue(): ObservableValue<DeliveryLocation.Defined> {
            return ObservableValue()
        }

        @FeatureRetainScope
        @Provides
        fun provideDeliverLocationObservable(
            @Named("DeliverLocationObservableValue")
            observableValue: ObservableValue<DeliveryLocation.Defined>
        ): Observable<DeliveryLocation.Defined> {
            // Only the Observable view is bound unnamed, and it is this binding that satisfies
            // AcceptOrderCheckoutFeature.Dependencies.deliveryLocationObservable; the
            // ObservableValue itself is reachable only through the name.
            return observableValue.value
        }
    }

    fun createFragment(
        orderId: String,
        isPickupUser: Boolean,
        deliveryLocation: DeliveryLocation.Defined,
        isDeliveryOrder: Boolean,
        isFriendRelated: Boolean,
        friendOrderType: OrderType
    ): Fragment {
        return AcceptOrderCheckoutFlowFragment.create(
            orderId,
            isPickupUser,
            deliveryLocation,
            isDeliveryOrder,
            isFriendRelated,
            friendOrderType
        )
    }

    /**
     * Please, name EVERY Action object in each feature; type of EVERY action should be specified;
     * DO NOT use any package except [FeatureAction] in this class. Action is a class that parent feature can use
     * to communicate with you.
     */
    sealed class Action: FeatureAction {
        /**
         * This is the only action the flow sends to its parent, and it is delivered through
         * acceptOrderCheckoutFlowFeatureCoordinator from the dependencies.
         */
        class Exit : Action()
    }
}
