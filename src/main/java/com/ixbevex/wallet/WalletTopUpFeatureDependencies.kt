/*
 * Lists everything the wallet top-up feature needs from its host. That covers the wallet, payment,
 * session, cart, settings and tabby interactors, plus UI helpers for errors, resources and
 * localization. It also needs a coordinator that takes the feature's actions and an observable
 * that holds 3DS card-add results. A host component implements this interface and exposes each
 * member as a property, and Dagger reads those properties as bindings.
 */
package com.ixbevex.wallet

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

interface WalletTopUpFeatureDependencies {
    val walletInteractor: WalletInteractor
    val notificationManager: NotificationManager
    val walletTopUpInteractor: WalletTopUpInteractor
    val paymentInteractor: PaymentInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val tabbyInteractor: TabbyInteractor
    /**
     * Typed to WalletTopUpFeature.Action, so the feature sends its navigation requests to the host
     * through this coordinator.
     */
    val walletTopUpFeatureCoordinator: FeatureCoordinator<WalletTopUpFeature.Action>
    val errorHandler: ErrorHandler
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val uiLocalizator: UiLocalizator
    val resourceManager: ResourceManager
    val featureTogglesManager: FeatureTogglesManager

    /**
     * The qualifier sits on the getter, so this ObservableValue is bound under that name and kept
     * apart from any unqualified binding of the same type.
     */
    @get:Named(value = "AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue:
            ObservableValue<AddCreditCard3dsResult>
}
