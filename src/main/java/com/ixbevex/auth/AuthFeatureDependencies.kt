/*
 * Declares the services the host app must provide to the auth feature and forms the base of
 * AuthFeature.Dependencies. Because the Dagger component lists Dependencies as a component
 * dependency, each property here becomes a binding available to the auth flow and to its
 * sub-features.
 */
package com.ixbevex.auth

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.utils.EmailValidator
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator

interface AuthFeatureDependencies {
	/**
	 * The channel through which the flow hands its AuthFeature.Action results back to the host.
	 */
	val authFeatureCoordinator: FeatureCoordinator<AuthFeature.Action>
	val fileHelper: FileHelper
	val sessionInteractor: SessionInteractor
	val errorHandler: ErrorHandler
	val emailValidator: EmailValidator
	val locationInteractor: LocationInteractor
	val locationAllowedHelper: LocationAllowedHelper
	val resourceManager: ResourceManager
	val notificationManager: NotificationManager
	val welleLorInteractor: WelleLorInteractor
	val phoneFormatter: PhoneFormatter
	val geoInteractor: GeoInteractor
	val shoppingCartInteractor: ShoppingCartInteractor
	val localeManager: LocaleManager
	val uiLocalizator: UiLocalizator
	val countryEnvironmentInteractor: CountryEnvironmentInteractor
	/**
	 * All members are plain vals that Dagger reads as provision methods, so each one added here
	 * must also be supplied by the host's implementation.
	 */
	val appEnvironment: AppEnvironment
}
