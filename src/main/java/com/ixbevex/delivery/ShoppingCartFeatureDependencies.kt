/*
 * Lists every service the host has to give the shopping cart feature: cart, catalog, order and
 * payment interactors, the wallet and wallet subscription flows, locale and UI helpers, error
 * handling, schedulers, feature toggles and the outbound coordinator.
 * ShoppingCartFeature.Dependencies extends this interface, and the cart component takes it as a
 * component dependency. As a result, each property here becomes a binding that the cart and its
 * nested features can inject.
 */
package com.ixbevex.delivery

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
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
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.featuretoggles.FeatureTogglesManager
import javax.inject.Named

/**
 * Every member is a read-only property with no default, so an implementation has to provide all of
 * them.
 */
interface ShoppingCartFeatureDependencies {
    val shoppingCartInteractor: ShoppingCartInteractor
    val catalogInteractor: CatalogInteractor
    val orderInteractor: OrderInteractor
    val paymentInteractor: PaymentInteractor
    val tabbyInteractor: TabbyInteractor
    val walletInteractor: WalletInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val localeManager: LocaleManager
    val sessionInteractor: SessionInteractor
    val notificationManager: NotificationManager
    val faqInteractor: FaqInteractor
    val keyboardStatusRelay: KeyboardStatusRelay
    val uiLocalizator: UiLocalizator
    val resourceManager: ResourceManager
    val errorHandler: ErrorHandler
    /**
     * This is where the cart's own Action values go; the host implements it and decides how each
     * action is handled.
     */
    val shoppingCartFeatureCoordinator: FeatureCoordinator<ShoppingCartFeature.Action>
    val schedulerProvider: SchedulerProvider
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val payNowService: PayNowService
    val featureTogglesManager: FeatureTogglesManager

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
