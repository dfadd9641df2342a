/*
 * Declares what a location map picker feature needs from its host. That covers a coordinator for
 * LocationMapPickerFeature.Action values, the geo, location, delivery and settings interactors
 * with their helpers, and the UI services for text, errors and resources. The interface holds no
 * logic, and an implementer must supply every property.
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

interface LocationMapPickerFeatureDependencies {
    /**
     * This coordinator is typed on LocationMapPickerFeature.Action, so it cannot carry
     * MapPickerFeature.Action values.
     */
    val locationMapPickerFeatureCoordinator: FeatureCoordinator<LocationMapPickerFeature.Action>
    
    val geoInteractor: GeoInteractor
    val welleLorInteractor: WelleLorInteractor
    val locationInteractor: LocationInteractor
    val locationAllowedHelper: LocationAllowedHelper
    val locationHelper: LocationHelper
    val notificationManager: NotificationManager
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor

    val uiLocalizator: UiLocalizator
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
}
