/*
 * Declares what an outer component must expose before the change delivery location feature can be
 * built: its own coordinator, plus location, geo, delivery, settings, notification and UI helpers.
 * Dagger reads each property as a provision that the feature component can inject.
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

interface ChangeDeliveryLocationFeatureDependencies {
    /**
     * Typed to this feature's Action, so the outer graph decides where this feature's actions are
     * routed.
     */
    val changeDeliveryLocationFeatureCoordinator: FeatureCoordinator<ChangeDeliveryLocationFeature.Action>
    val locationInteractor: LocationInteractor
    val locationAllowedHelper: LocationAllowedHelper
    val locationHelper: LocationHelper
    val geoInteractor: GeoInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val welleLorInteractor: WelleLorInteractor
    /**
     * The outer graph provides all of these services; this interface creates none of them.
     */
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val mobileSettingsInteractor: MobileSettingsInteractor
    val notificationManager: NotificationManager
}
