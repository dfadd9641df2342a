/*
 * Declares the delivery pick-up selection feature's public parts: its outward actions, a Dagger
 * component built from a Dependencies object, and a factory for its fragment. The component also
 * implements the ConfirmPickUp and MerchantList dependency interfaces, so it can be passed on to
 * those child features.
 */
package com.ixbevex.courier.ui.selectpickup.delivery

import androidx.fragment.app.Fragment

import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.ui.confirmpickup.ConfirmPickUpFeature
import com.ixbevex.courier.ui.merchantlist.MerchantListFeature

object SelectDeliveryPickUpFeature {
    /**
     * Besides choosing a place or exiting, this feature can ask its coordinator to open a specific
     * Merchant.
     */
    sealed class Action : FeatureAction {
        data class SelectPlace(val pickUpPlace: PickUpPlace) : Action()
        data class OpenMerchant(val merchant: Merchant) : Action()
        class Exit : Action()
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            SelectDeliveryPickUpFeatureCoordinatorModule::class,
        ]
    )
    internal abstract class Component : HostComponent(), ConfirmPickUpFeature.Dependencies, MerchantListFeature.Dependencies {
        abstract fun inject(fragment: SelectDeliveryPickUpFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    interface Dependencies : SelectDeliveryPickUpFeatureDependencies

    /**
     * Only the PickUpMerchant subtype is accepted as the preset pick-up place. Either argument may
     * be null, and both are passed to the fragment by name.
     */
    fun createFragment(pickUpPlace: PickUpPlace.PickUpMerchant?, dropOffPlace: DropOffPlace?): Fragment {
        return SelectDeliveryPickUpFragment.create(
            pickUpPlace = pickUpPlace,
            dropOffPlace = dropOffPlace
        )
    }
}
