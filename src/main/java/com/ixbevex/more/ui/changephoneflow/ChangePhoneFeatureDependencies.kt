/*
 * Lists the shared services the change-phone flow expects from whoever builds it;
 * ChangePhoneFeature.Dependencies extends this list with members specific to the flow.
 */
package com.ixbevex.more.ui.changephoneflow

import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator

internal interface ChangePhoneFeatureDependencies {
    val appEnvironment: AppEnvironment
    val errorHandler: ErrorHandler
    val notificationManager: NotificationManager
    val uiLocalizator: UiLocalizator
    val resourceManager: ResourceManager
    val phoneFormatter: PhoneFormatter
    val countryEnvironmentInteractor: CountryEnvironmentInteractor
    /**
     * Coordinator through which the flow reports OpenUrl, SuccessPhoneChanged and Exit to its
     * parent, typed so that only those actions fit.
     */
    val changePhoneFeatureCoordinator: FeatureCoordinator<ChangePhoneFeature.Action>
}
