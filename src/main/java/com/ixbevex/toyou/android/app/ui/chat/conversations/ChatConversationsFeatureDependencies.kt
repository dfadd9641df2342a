/*
 * Lists the values the chat conversations screen expects from its host, as read-only properties.
 * The screen's Dependencies interface extends this one, and its Dagger component names that
 * interface as a component dependency, so each property becomes a binding in that graph. The
 * component also implements the conversation list widget and PayNow dependency interfaces, so
 * those features draw from these bindings together with the component's modules.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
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

interface ChatConversationsFeatureDependencies {
    /**
     * Dagger reads the qualifier from the getter, so consumers must ask for this value with
     * exactly the same Named string.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    /**
     * Keyed by the conversations screen's Action type, so it is distinct from coordinators of
     * other features, including the PayNow one provided by the component's coordinator module.
     */
    val chatConversationsFeatureCoordinator: FeatureCoordinator<ChatConversationsFeature.Action>
    val chatErrorHandler: ChatErrorHandler
    val coreChatInteractor: CoreChatInteractor
    val errorHandler: ErrorHandler
    val faqInteractor: FaqInteractor
    val featureTogglesManager: FeatureTogglesManager
    val localeManager: LocaleManager
    val mobileSettingsInteractor: MobileSettingsInteractor
    val notificationManager: NotificationManager
    val orderInteractor: OrderInteractor
    val payNowService: PayNowService
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val paymentInteractor: PaymentInteractor
    val resourceManager: ResourceManager
    /**
     * Provided without a qualifier, so one binding of each of these types is visible to every
     * consumer in the component.
     */
    val schedulerProvider: SchedulerProvider
    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val tabbyInteractor: TabbyInteractor
    val uiLocalizator: UiLocalizator
    val walletInteractor: WalletInteractor
    /**
     * Each wallet interactor is its own type, and the implementer must supply each one separately.
     */
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
}
