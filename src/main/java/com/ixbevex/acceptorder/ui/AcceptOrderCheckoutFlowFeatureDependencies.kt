/*
 * Lists what the host must provide before the accept-order checkout flow can be built.
 * AcceptOrderCheckoutFlowFeature.Dependencies extends this interface, so Dagger reads each
 * property as a provision that it can inject or pass on to the child graphs the flow component
 * serves.
 */
package com.ixbevex.acceptorder.ui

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

interface AcceptOrderCheckoutFlowFeatureDependencies {
    /**
     * contactInteractor, mobileSettingsInteractor, orderInteractor, sessionInteractor,
     * notificationManager, errorHandler, uiLocalizator and keyboardStatusRelay match
     * AcceptOrderCheckoutFeature.Dependencies by type and are passed through to it; the geo,
     * location and delivery location entries are not among its needs.
     */
    val contactInteractor: ContactInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val errorHandler: ErrorHandler
    val geoInteractor: GeoInteractor
    val keyboardStatusRelay: KeyboardStatusRelay
    val locationAllowedHelper: LocationAllowedHelper
    val locationHelper: LocationHelper
    val locationInteractor: LocationInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val notificationManager: NotificationManager
    val welleLorInteractor: WelleLorInteractor
    val orderInteractor: OrderInteractor
    val sessionInteractor: SessionInteractor

    /**
     * This is the channel through which the flow reports its own Action, such as Exit, to the
     * parent feature.
     */
    val acceptOrderCheckoutFlowFeatureCoordinator: FeatureCoordinator<AcceptOrderCheckoutFlowFeature.Action>
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
}
