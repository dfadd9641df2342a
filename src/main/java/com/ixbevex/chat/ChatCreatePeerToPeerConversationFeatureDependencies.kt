/*
 * Lists what the host must provide to the peer-to-peer creation feature: its coordinator plus
 * shared cart, payment, wallet, session, locale and scheduling services used across its component,
 * including the PayNow dependencies the component implements. Dagger turns every getter into a
 * binding keyed by its type, so duplicate unqualified types would conflict.
 * ChatCreatePeerToPeerConversationFeature.Dependencies extends this interface with chat-specific
 * services, and that extended interface is what the component declares as its dependency.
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

interface ChatCreatePeerToPeerConversationFeatureDependencies {

    /**
     * Bound to ChatCreatePeerToPeerConversationFeature.Action, so only that feature's actions go
     * through this coordinator; the PayNow coordinator comes separately from the router cast in
     * the coordinator module.
     */
    val chatCreatePeerToPeerConversationFeatureCoordinator: FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action>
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
     * Putting Named on the getter registers this binding under that name; consumers must request
     * it with the identical Named value, since a request without the qualifier does not match.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    val featureTogglesManager: FeatureTogglesManager
}
