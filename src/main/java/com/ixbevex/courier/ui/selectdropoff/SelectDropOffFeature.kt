/*
 * Declares the drop-off selection feature's public parts: the actions it sends outward, a Dagger
 * component built from a Dependencies object, and a factory for its fragment. The component also
 * implements the address-map-picker and select-contact dependency interfaces, so it can be passed
 * on to those child features.
 */
package com.ixbevex.courier.ui.selectdropoff

import androidx.fragment.app.Fragment

import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.ui.selectcontact.SelectContactFeature

object SelectDropOffFeature {

    /**
     * Exit is a plain class, not a data class, so two Exit instances compare equal only by
     * identity.
     */
    sealed class Action : FeatureAction {
        data class SelectPlace(val dropOffPlace: DropOffPlace) : Action()
        class Exit : Action()
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            SelectDropOffFeatureCoordinatorModule::class,
        ]
    )
    internal abstract class Component : HostComponent(), AddressMapPickerFeature.Dependencies, SelectContactFeature.Dependencies {
        abstract fun inject(fragment: SelectDropOffFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    interface Dependencies : SelectDropOffFeatureDependencies

    fun createFragment(dropOffPlace: DropOffPlace?, pickUpPlace: PickUpPlace?): Fragment =
        SelectDropOffFragment.create(dropOffPlace, pickUpPlace)
}
