/*
 * Lists what a host must supply to build the Tabby feature component: session and Tabby
 * interactors, localization, error handling, and a coordinator that receives TabbyFeature actions.
 */
package com.ixbevex.paymenttabby

import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator

interface TabbyFeatureDependencies {

    val sessionInteractor: SessionInteractor
    val tabbyInteractor: TabbyInteractor
    val uiLocalizator: UiLocalizator
    val errorHandler: ErrorHandler
    val tabbyFeatureCoordinator: FeatureCoordinator<TabbyFeature.Action>

}
