/*
 * Lists what an outer component must provide to build the edit address info feature. The set
 * matches the create favorite address one, except that the coordinator is typed to
 * EditAddressInfoFeature.Action. Dagger exposes each property to the feature component, which in
 * turn serves the nested address info and map picker features.
 */
package com.ixbevex.addresspicker

import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker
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

interface EditAddressInfoFeatureDependencies {
    /**
     * Receives Exit and Done actions; Done carries a defined delivery location to whoever owns
     * this coordinator.
     */
    val editAddressInfoFeatureCoordinator: FeatureCoordinator<EditAddressInfoFeature.Action>
    val locationInteractor: LocationInteractor
    val locationAllowedHelper: LocationAllowedHelper
    val locationHelper: LocationHelper
    val geoInteractor: GeoInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val welleLorInteractor: WelleLorInteractor
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    /**
     * The outer graph must supply the trackers, because this feature's component installs no
     * tracker module.
     */
    val selectLocationButtonTracker: SelectLocationButtonTracker
    val mobileSettingsInteractor: MobileSettingsInteractor
    val notificationManager: NotificationManager
    val viewedAddressSelectionTracker: ViewedAddressSelectionTracker
}
