/*
 * This interface lists what the map picker needs from its host: its action coordinator, the
 * delivery-location interactor, UI services and location and geo services.
 * AddressMapPickerFeature.Dependencies extends it. Dagger then turns each getter into a binding
 * inside that feature's component.
 */
package com.ixbevex.addresspicker

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator

interface AddressMapPickerFeatureDependencies {
    /**
     * This coordinator receives SelectAddress and Exit from the map picker.
     */
    val addressMapPickerFeatureCoordinator: FeatureCoordinator<AddressMapPickerFeature.Action>

    val deliveryLocationsInteractor: DeliveryLocationsInteractor

    val resourceManager: ResourceManager
    val errorHandler: ErrorHandler
    val notificationManager: NotificationManager
    val uiLocalizator: UiLocalizator
    val locationHelper: LocationHelper
    val locationAllowedHelper: LocationAllowedHelper

    val mobileSettingsInteractor: MobileSettingsInteractor
    val geoInteractor: GeoInteractor
    val locationInteractor: LocationInteractor
    val welleLorInteractor: WelleLorInteractor
}
