/*
 * Lists what an outer component must provide to build the create favorite address feature. Beyond
 * the change delivery location set, it adds two trackers: the select location button tracker and
 * the viewed address selection tracker. Dagger treats each property as a provision that the
 * feature component can inject, and through it the nested map picker and edit address info
 * features.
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

interface CreateFavoriteAddressFeatureDependencies {
    /**
     * Typed to this feature's Action; the outer graph chooses where those actions end up.
     */
    val createFavoriteAddressFeatureCoordinator: FeatureCoordinator<CreateFavoriteAddressFeature.Action>
    val locationInteractor: LocationInteractor
    val locationAllowedHelper: LocationAllowedHelper
    val locationHelper: LocationHelper
    val geoInteractor: GeoInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val welleLorInteractor: WelleLorInteractor
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val selectLocationButtonTracker: SelectLocationButtonTracker
    val mobileSettingsInteractor: MobileSettingsInteractor
    val notificationManager: NotificationManager
    val viewedAddressSelectionTracker: ViewedAddressSelectionTracker
}
