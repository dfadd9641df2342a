/*
 * Builds the location map picker screen and defines its Dagger component. The fragment takes only
 * an isFromChat flag, and selection results leave as SelectLocation actions that hold a location
 * and a zoom. This component installs its own tracker modules alongside the coordinator module. It
 * also implements MapPickerFeature.Dependencies, so a nested map picker can be built from it.
 */
package com.ixbevex.addresspicker

import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.di.SelectLocationTrackerModule
import com.ixbevex.addresspicker.di.ViewedAddressSelectionModule
import com.ixbevex.addresspicker.ui.LocationMapPickerFragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction

object LocationMapPickerFeature {

    fun createLocationSelectionFragment(
        isFromChat: Boolean,
    ): Fragment {
        return LocationMapPickerFragment.create(
            isFromChat = isFromChat
        )
    }

    interface Dependencies : LocationMapPickerFeatureDependencies


    sealed class Action : FeatureAction {
        class Exit : Action()
        /**
         * Sent with the picked location and the zoom value that goes with it.
         */
        class SelectLocation(val location: Location, val zoom: Float) : Action()
    }

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            LocationMapPickerFeatureCoordinatorModule::class,
            SelectLocationTrackerModule::class,
            ViewedAddressSelectionModule::class
        ],
        dependencies = [ Dependencies::class ]
    )
    abstract class Component : HostComponent(), MapPickerFeature.Dependencies {

        abstract fun inject(fragment: LocationMapPickerFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(
                dependencies: Dependencies
            ): Component
        }

    }

}
