/*
 * AddressMapPickerFeature bundles the map address picker's entry point, Dagger graph, screen
 * styling and outgoing actions. createFragment forwards every argument to
 * AddressMapPickerFragment.create. Component is built from Dependencies and three modules. It also
 * implements the Dependencies of MapPickerFeature and EditAddressInfoFeature, so the component
 * itself can be handed to those nested features as their dependency source.
 */
package com.ixbevex.addresspicker

import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.di.SelectLocationTrackerModule
import com.ixbevex.addresspicker.di.ViewedAddressSelectionModule
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.addresspicker.ui.AddressMapPickerFragment
import app.route.AppScreen
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import java.io.Serializable

object AddressMapPickerFeature {

    /**
     * initLocation may be null. pinnedLocation and parentScreen default to null.
     */
    fun createFragment(
        isShortFlow: Boolean,
        uiParams: UIParams,
        initLocation: DeliveryLocation.Defined?,
        pinnedLocation: Location? = null,
        parentScreen: AppScreen? = null
    ): Fragment {
        return AddressMapPickerFragment.create(isShortFlow, uiParams, initLocation, pinnedLocation, parentScreen)
    }

    interface Dependencies : AddressMapPickerFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            AddressMapPickerFeatureCoordinatorModule::class,
            SelectLocationTrackerModule::class,
            ViewedAddressSelectionModule::class
        ]
    )
    /**
     * The component extends HostComponent, so it acts as the host for the nested map picker and
     * edit-info features.
     */
    abstract class Component : HostComponent(), MapPickerFeature.Dependencies, EditAddressInfoFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: AddressMapPickerFragment)

    }

    /**
     * The class is Serializable, so ActionButtonStyle must also be serializable for the whole
     * object to serialize. By default pinnedPinImgRes is null, the back button is shown and the
     * precise-location warning is off.
     */
    data class UIParams(
        val titleRes: Int,
        val buttonTextRes: Int,
        val buttonStyle: ActionButtonStyle,
        val mainPinImgRes: Int,
        val pinnedPinImgRes: Int? = null,
        val showBackButton: Boolean = true,
        val isShouldShowPreciseLocationTurnOnWarning: Boolean = false
    ) : Serializable

    sealed class Action : FeatureAction {
        /**
         * shouldTrackAnalytics lets the receiver decide whether this selection should be reported.
         */
        class SelectAddress(
            val deliveryLocation: DeliveryLocation.Defined,
            val shouldTrackAnalytics: Boolean
        ) : Action()

        class Exit : Action()
    }

}
