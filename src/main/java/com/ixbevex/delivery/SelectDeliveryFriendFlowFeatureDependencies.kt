/*
 * Lists what the parent must supply to the friend-selection flow: six shared services, which match
 * by type into SelectDeliveryFriendFeature.Dependencies, and the coordinator for the flow's own
 * actions.
 */
package com.ixbevex.delivery

import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator

interface SelectDeliveryFriendFlowFeatureDependencies {

    val uiLocalizator: UiLocalizator
    val errorHandler: ErrorHandler
    val sessionInteractor: SessionInteractor
    val contactInteractor: ContactInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val phoneFormatter: PhoneFormatter

    /**
     * Its type is parameterized on the flow's Action, so it cannot satisfy
     * SelectDeliveryFriendFeature's coordinator getter, which the module supplies instead.
     */
    val selectDeliveryFriendFlowFeatureCoordinator: FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action>
}
