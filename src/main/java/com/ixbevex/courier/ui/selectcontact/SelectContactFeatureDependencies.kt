/*
 * Lists what a host must provide for the select-contact feature to run: localization, error
 * handling, session, mobile-settings and contact interactors, a phone formatter and a coordinator
 * for its actions. SelectContactFeature.Dependencies extends it as the component's only
 * dependency.
 */
package com.ixbevex.courier.ui.selectcontact

import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator

interface SelectContactFeatureDependencies {
    val uiLocalizator: UiLocalizator
    val errorHandler: ErrorHandler

    val sessionInteractor: SessionInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val contactInteractor: ContactInteractor

    /**
     * Receives SelectContactFeature actions, such as the contact the user picked.
     */
    val selectContactFeatureCoordinator: FeatureCoordinator<SelectContactFeature.Action>

    val phoneFormatter: PhoneFormatter
}
