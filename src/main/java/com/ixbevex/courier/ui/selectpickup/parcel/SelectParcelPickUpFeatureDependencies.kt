/*
 * Lists everything the pick-up selection component must receive from its host. This covers a
 * coordinator for this feature's actions and interactors for contacts, delivery locations,
 * location, geo, session, mobile settings, WelleLorInteractor and notifications. It also covers UI
 * helpers for errors, resources, location-allowed checks, location, phone formatting and
 * localization.
 */
package com.ixbevex.courier.ui.selectpickup.parcel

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

/**
 * SelectParcelPickUpFeature.Dependencies extends this interface, so an object supplying every
 * property here must be passed to the component factory.
 */
interface SelectParcelPickUpFeatureDependencies {

  /**
   * Receives Exit and SelectPlace, so the host, not this screen, decides what happens next.
   */
  val selectParcelPickUpFeatureCoordinator: FeatureCoordinator<SelectParcelPickUpFeature.Action>

  val contactInteractor: ContactInteractor
  val deliveryLocationsInteractor: DeliveryLocationsInteractor
  val locationInteractor: LocationInteractor
  val geoInteractor: GeoInteractor
  val sessionInteractor: SessionInteractor
  val mobileSettingsInteractor: MobileSettingsInteractor
  val welleLorInteractor: WelleLorInteractor
  val notificationManager: NotificationManager

  val errorHandler: ErrorHandler
  val resourceManager: ResourceManager
  val locationAllowedHelper: LocationAllowedHelper
  val locationHelper: LocationHelper
  val phoneFormatter: PhoneFormatter

  val uiLocalizator: UiLocalizator
}
