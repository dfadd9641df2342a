/*
 * Lists what the drop-off feature's component needs from its host: the coordinator that receives
 * this feature's actions, plus interactors, helpers and UI services.
 * SelectDropOffFeature.Dependencies extends this interface and is the only entry in the
 * component's dependencies. Dagger therefore exposes each property here as a binding that the
 * component can inject, and any host building the component must supply all of them.
 */
package com.ixbevex.courier.ui.selectdropoff

import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator

interface SelectDropOffFeatureDependencies {

    /**
     * The type argument binds this coordinator to SelectDropOffFeature.Action, so it handles
     * SelectPlace and Exit.
     */
    val selectDropOffFeatureCoordinator: FeatureCoordinator<SelectDropOffFeature.Action>

    val mobileSettingsInteractor: MobileSettingsInteractor
    val geoInteractor: GeoInteractor
    val notificationManager: NotificationManager
    val welleLorInteractor: WelleLorInteractor
    val contactInteractor: ContactInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val sessionInteractor: SessionInteractor

    val locationInteractor: LocationInteractor

    // Utils
    val locationAllowedHelper: LocationAllowedHelper
    val locationHelper: LocationHelper
    val phoneFormatter: PhoneFormatter

    /**
     * ErrorHandler, ResourceManager and UiLocalizator are also required by the pick-up feature's
     * contract, so one host object can satisfy both.
     */
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
}
