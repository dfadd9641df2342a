/*
 * Inputs the transactions feature takes from outside: localization, the session interactor, and
 * the coordinator that receives TransactionsFeature.Action.
 */
package com.ixbevex.wallet.ui.transactions

import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator

interface TransactionsFeatureDependencies {
    val uiLocalizator: UiLocalizator
    val sessionInteractor: SessionInteractor

    val transactionsFeatureCoordinator: FeatureCoordinator<TransactionsFeature.Action>
}
