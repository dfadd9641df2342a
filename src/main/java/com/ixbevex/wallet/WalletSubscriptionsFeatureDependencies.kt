/*
 * Declares what a wallet subscriptions feature needs from its host: locale and UI helpers,
 * session, wallet, subscription, payment, cart, top-up and settings interactors, schedulers,
 * feature toggles, a navigation coordinator and a shared 3DS result holder. Every member is a
 * read-only property, so an implementing component supplies each one through a getter, and a
 * Dagger graph that depends on this interface can inject any of them.
 */
package com.ixbevex.wallet

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

interface WalletSubscriptionsFeatureDependencies {
    val localeManager: LocaleManager

    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator

    val sessionInteractor: SessionInteractor
    val walletInteractor: WalletInteractor
    val notificationManager: NotificationManager
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val paymentInteractor: PaymentInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val shoppingCartInteractor: ShoppingCartInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val tabbyInteractor: TabbyInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor

    val schedulerProvider: SchedulerProvider
    val featureTogglesManager: FeatureTogglesManager

    /**
     * The coordinator is typed to WalletSubscriptionsFeature.Action, so only that feature's
     * actions can be handed to the host through it.
     */
    val walletSubscriptionsFeatureCoordinator: FeatureCoordinator<WalletSubscriptionsFeature.Action>

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
