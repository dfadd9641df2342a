/*
 * Lists the bindings the host must supply to the group-creation feature: the feature's own
 * coordinator plus the cart, payment, wallet, locale, session and other services that its
 * component, including the PayNow dependencies it implements, can draw on. Each getter becomes a
 * Dagger binding keyed by its type, so no two unqualified getters may share a type. The
 * Dependencies interface in ChatCreateGroupConversationFeature extends this one, and the component
 * names that interface as its dependency.
 */
package com.ixbevex.chat

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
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
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

interface ChatCreateGroupConversationFeatureDependencies {

    /**
     * Typed by ChatCreateGroupConversationFeature.Action, so this coordinator only accepts that
     * feature's actions; it is separate from the PayNow coordinator that the coordinator module
     * casts from the router.
     */
    val chatCreateGroupConversationFeatureCoordinator: FeatureCoordinator<ChatCreateGroupConversationFeature.Action>
    val shoppingCartInteractor: ShoppingCartInteractor
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val errorHandler: ErrorHandler
    val faqInteractor: FaqInteractor
    val paymentInteractor: PaymentInteractor
    val tabbyInteractor: TabbyInteractor
    val payNowService: PayNowService
    val mobileSettingsInteractor: MobileSettingsInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val sessionInteractor: SessionInteractor
    val notificationManager: NotificationManager
    val orderInteractor: OrderInteractor
    val localeManager: LocaleManager
    val schedulerProvider: SchedulerProvider
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    /**
     * The qualifier sits on the getter so Dagger registers the value under this name; an injection
     * point must carry the same Named value, because an unqualified
     * ObservableValue<AddCreditCard3dsResult> would not match it.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    val featureTogglesManager: FeatureTogglesManager
}
