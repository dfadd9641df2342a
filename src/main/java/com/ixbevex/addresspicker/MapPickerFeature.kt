/*
 * Builds and wires the map address picker. createAddressSelectionFragment passes its options to
 * MapPickerFragment.create. The Dagger component is built through its Factory from a start
 * location, four Boolean flags and a Dependencies implementation, and it injects the fragment and
 * exposes its MapPickerPresenter. The picker reports back through the Action-typed coordinator in
 * Dependencies, sending either Exit or SelectAddress.
 */
package com.ixbevex.addresspicker

import androidx.fragment.app.Fragment

import com.ixbevex.addresspicker.di.IsShouldShowPreciseLocationTurnOnWarning
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker
import com.ixbevex.addresspicker.presentation.mappicker.MapPickerPresenter
import com.ixbevex.addresspicker.ui.map.MapPickerFragment
import app.route.AppScreen
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator

import dagger.BindsInstance

import java.io.Serializable

import javax.inject.Named

object MapPickerFeature {

    @dagger.Component(dependencies = [Dependencies::class])
    @FeatureRetainScope
    abstract class Component() : ScopedComponent() {
        abstract fun inject(fragment: MapPickerFragment)

        abstract fun getPresenter(): MapPickerPresenter
        
        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance initLocation: DeliveryLocation.Defined,
                @BindsInstance @Named("ShowWelleLor") showWelleLor: Boolean,
                @BindsInstance @Named("isTrackNoDeliveryAddressEvent") isTrackNoDeliveryAddressEvent: Boolean,
                @BindsInstance @IsShouldShowPreciseLocationTurnOnWarning isShouldShowPreciseLocationTurnOnWarning: Boolean,
                @BindsInstance @Named("isShowFavoriteAddressesFromAllOperationAreas") isShowFavoriteAddressesFromAllOperationAreas: Boolean,
                dependencies: Dependencies
                
            ): Component
        }
    }

    interface Dependencies {
        /**
         * This property is called googleGeoInteractor, while LocationMapPickerFeatureDependencies
         * calls its counterpart geoInteractor, so one object implementing both must provide both
         * names.
         */
        val googleGeoInteractor: GeoInteractor

        val welleLorInteractor: WelleLorInteractor

        val locationInteractor: LocationInteractor

        val locationAllowedHelper: LocationAllowedHelper

        val locationHelper: LocationHelper

        val notificationManager: NotificationManager

        val deliveryLocationsInteractor: DeliveryLocationsInteractor

        val mobileSettingsInteractor: MobileSettingsInteractor

        val mapPickerCoordinator: FeatureCoordinator<Action>

        val selectLocationButtonTracker: SelectLocationButtonTracker

        val uiLocalizator: UiLocalizator

        val viewedAddressSelectionTracker: ViewedAddressSelectionTracker

        val errorHandler: ErrorHandler

        val resourceManager: ResourceManager
    }

    /**
     * Holds the picker's display options, and being Serializable it can be stored in serialized
     * arguments. As a data class it supports copy, so a caller can change one field, as in
     * uiParams.copy(showBackButton = false). Its last two flags share names with qualified
     * Booleans the Factory takes.
     */
    data class UIParams(
        val titleRes: Int,

        val buttonTextRes: Int,

        val buttonStyle: ActionButtonStyle,

        val mainPinImgRes: Int,

        val pinnedPinImgRes: Int? = null,

        val showBackButton: Boolean = true,

        val showSaveToFavoriteButton: Boolean = true,

        val showFavoriteAddresses: Boolean = true,

        val isShouldShowPreciseLocationTurnOnWarning: Boolean = false,

        val isShowFavoriteAddressesFromAllOperationAreas: Boolean = false

    ) : Serializable

    /**
     * Only a default of null for initLocation and pinnedLocation; showWelleLor defaults to
     * true, and tracking of the no-delivery-address event is off unless asked for.
     */
    fun createAddressSelectionFragment(
        uiParams: UIParams,
        initLocation: DeliveryLocation.Defined? = null,
        pinnedLocation: Location? = null,
        showWelleLor: Boolean = true,
        isTrackNoDeliveryAddressEvent: Boolean = false,
        parentScreen: AppScreen? = null
    ): Fragment =
        MapPickerFragment.create(
            uiParams = uiParams,
            initLocation = initLocation,
            pinnedLocation = pinnedLocation,
            showWelleLor = showWelleLor,
            isTrackNoDeliveryAddressEvent = isTrackNoDeliveryAddressEvent,
            parentScreen = parentScreen
        )

    /**
     * Action is sealed, so a when over it is exhaustive with just Exit and SelectAddress.
     */
    sealed class Action : FeatureAction {
        // Exit is a plain class rather than an object or data class, so two Exit instances are
        // never equal.
        class Exit : Action()

        class SelectAddress(
            val deliveryLocation: DeliveryLocation.Defined,
            val zoom: Float,
            val saveToFavorite: Boolean
        ) : Action()
    }
}
