/*
 * Declares what the accept-order feature takes from its host: domain interactors, location
 * helpers, UI helpers and its own exit coordinator. AcceptOrderFeature.Dependencies extends this
 * interface, and the Dagger component names it as its dependency. Each property getter therefore
 * becomes a binding that the component, and the sub-features it serves, can inject.
 */
package com.ixbevex.acceptorder

import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay

interface AcceptOrderFeatureDependencies {

    val geoInteractor: GeoInteractor
    val resourceManager: ResourceManager
    val welleLorInteractor: WelleLorInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val errorHandler: ErrorHandler
    val locationHelper: LocationHelper
    val orderInteractor: OrderInteractor
    val uiLocalizator: UiLocalizator
    /**
     * Unlike the sub-feature coordinators built in AcceptOrderFeatureCoordinatorModule, this one
     * comes from the host. It receives AcceptOrderFeature.Action values such as Exit.
     */
    val acceptOrderFeatureCoordinator: FeatureCoordinator<AcceptOrderFeature.Action>
    val contactInteractor: ContactInteractor
    val locationInteractor: LocationInteractor
    val locationAllowedHelper: LocationAllowedHelper
    val notificationManager: NotificationManager
    val keyboardStatusRelay: KeyboardStatusRelay
    val mobileSettingsInteractor: MobileSettingsInteractor
    val sessionInteractor: SessionInteractor
}
