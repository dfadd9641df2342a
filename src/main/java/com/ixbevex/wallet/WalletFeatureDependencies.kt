/*
 * Lists what the wallet feature needs from the hosting graph: UI helpers, error handling, feature
 * toggles, the session, cart and wallet interactors, and the coordinator that receives
 * WalletFeature actions.
 */
package com.ixbevex.wallet

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager

interface WalletFeatureDependencies {
    val resourceManager: ResourceManager
    val errorHandler: ErrorHandler
    /**
     * Receives the Action values of WalletFeature, such as Exit or OpenTopUp.
     */
    val walletFeatureCoordinator: FeatureCoordinator<WalletFeature.Action>

    val uiLocalizator: UiLocalizator
    val featureTogglesManager: FeatureTogglesManager

    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val walletInteractor: WalletInteractor
}
