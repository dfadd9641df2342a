/*
 * Names what the host must supply to the wallet transactions feature.
 * WalletTransactionsFeature.Dependencies extends this interface, and the Dagger component takes it
 * as its dependency.
 */
package com.ixbevex.wallet

import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator

interface WalletTransactionsFeatureDependencies {
    val transactionsInteractor: TransactionsInteractor
    val sessionInteractor: SessionInteractor
    /**
     * Receives the flow-level actions such as Exit and OpenOrderDetails.
     */
    val walletTransactionsFeatureCoordinator: FeatureCoordinator<WalletTransactionsFeature.Action>
    val errorHandler: ErrorHandler
    val uiLocalizator: UiLocalizator
    val resourceManager: ResourceManager
}
