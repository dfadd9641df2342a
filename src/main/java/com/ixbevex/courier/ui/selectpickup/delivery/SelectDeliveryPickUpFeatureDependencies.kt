/*
 * Lists what the delivery pick-up feature's component needs from its host. This is the coordinator
 * for SelectDeliveryPickUpFeature actions, plus interactors, location helpers and UI services.
 * SelectDeliveryPickUpFeature.Dependencies extends it, and Dagger turns each property into a
 * binding inside the component. Unlike the drop-off contract, it asks for catalog, scheduler and
 * locale services instead of contact, delivery-location, session and phone-formatting ones.
 */
package com.ixbevex.courier.ui.selectpickup.delivery

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator

interface SelectDeliveryPickUpFeatureDependencies {

    // Coordinators
    val selectDeliveryPickUpFeatureCoordinator: FeatureCoordinator<SelectDeliveryPickUpFeature.Action>

    // Interactors
    val mobileSettingsInteractor: MobileSettingsInteractor
    val geoInteractor: GeoInteractor
    val notificationManager: NotificationManager
    val welleLorInteractor: WelleLorInteractor
    /**
     * CatalogInteractor appears in this contract and not in the drop-off one.
     */
    val catalogInteractor: CatalogInteractor

    val locationInteractor: LocationInteractor

    // Utils
    val locationAllowedHelper: LocationAllowedHelper
    val locationHelper: LocationHelper

    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator

    /**
     * A host implementing this contract must supply both of these bindings even though the
     * drop-off feature needs neither.
     */
    val schedulerProvider: SchedulerProvider
    val localeManager: LocaleManager
}
