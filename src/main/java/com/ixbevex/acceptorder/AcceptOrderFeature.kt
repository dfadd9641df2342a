/*
 * Entry point of the accept-order feature. It declares the feature's single outward action, Exit,
 * and the dependency contract, plus the Dagger component that injects AcceptOrderFlowFragment. The
 * component takes its inputs from Dependencies and its coordinators from
 * AcceptOrderFeatureCoordinatorModule.
 */
package com.ixbevex.acceptorder

import androidx.fragment.app.Fragment

import com.ixbevex.acceptorder.ui.AcceptOrderCheckoutFlowFeature
import com.ixbevex.acceptorder.ui.AcceptOrderFlowFragment
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.analytics.entity.acceptorder.OrderType
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction

object AcceptOrderFeature {

    sealed class Action : FeatureAction {

        class Exit : Action()
    }

    interface Dependencies : AcceptOrderFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class], modules = [AcceptOrderFeatureCoordinatorModule::class])
    abstract class Component : HostComponent(), AddressMapPickerFeature.Dependencies, AcceptOrderCheckoutFlowFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {

            fun create(dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: AcceptOrderFlowFragment)
    }

    /**
     * Forwards every argument, in the same order, to AcceptOrderFlowFragment.create.
     */
    fun createFragment(
        orderId: String,
        isPickUpUser: Boolean,
        isDeliveryOrder: Boolean,
        deliveryLocation: DeliveryLocation.Defined?,
        isFriendRelated: Boolean,
        friendOrderType: OrderType
    ): Fragment {
        return AcceptOrderFlowFragment
            .create(orderId, isPickUpUser, isDeliveryOrder, deliveryLocation, isFriendRelated, friendOrderType)
    }
}
