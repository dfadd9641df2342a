/*
 * Lists what the messages tab feature needs from its host. This includes its own action
 * coordinator, chat, order and cart interactors, payment and wallet services, and error handling
 * and localization helpers. It also covers session, FAQ, settings and feature toggles, plus
 * schedulers. MessagesTabFeature.Dependencies extends this interface, and its Component lists that
 * as a Dagger component dependency. Each property getter therefore becomes a binding that the
 * component's modules and injected classes can request by type.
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

interface MessagesTabFeatureDependencies {
    /**
     * Receives MessagesTabFeature.Action from the host, unlike the child feature coordinators,
     * which the coordinator module derives from the Cicerone router.
     */
    val messagesTabFeatureCoordinator: FeatureCoordinator<MessagesTabFeature.Action>
    val coreChatInteractor: CoreChatInteractor
    val orderInteractor: OrderInteractor
    val chatErrorHandler: ChatErrorHandler
    val resourceManager: ResourceManager
    val errorHandler: ErrorHandler
    val localeManager: LocaleManager
    val uiLocalizator: UiLocalizator
    val shoppingCartInteractor: ShoppingCartInteractor
    val notificationManager: NotificationManager
    /**
     * Each getter is a provision method keyed by its type alone, so adding a second unqualified
     * getter of a type already listed here would give Dagger two bindings for one key.
     */
    val paymentInteractor: PaymentInteractor
    val payNowService: PayNowService
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val tabbyInteractor: TabbyInteractor
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    val mobileSettingsInteractor: MobileSettingsInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    val sessionInteractor: SessionInteractor

    val faqInteractor: FaqInteractor

    val featureTogglesManager: FeatureTogglesManager

    val schedulerProvider: SchedulerProvider
}
