/*
 * Lists the objects the host must provide to the conversation-creation feature.
 * ChatCreateConversationFeature.Dependencies extends it and the feature's component takes it as a
 * component dependency, turning each property into a binding of that graph. Compared with the
 * conversation feature's list, it adds contact, user, phone formatting and ChatInteractor entries
 * and keeps the payment and wallet set. It drops the message display, editor, chat-bot and
 * unqualified Boolean and String entries.
 */
package com.ixbevex.chat

import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

interface ChatCreateConversationFeatureDependencies {
    val localeManager: LocaleManager

    val resourceManager: ResourceManager

    val uiLocalizator: UiLocalizator

    /**
     * Receives the OpenConversation, call-support, support-conversation and Exit actions of
     * ChatCreateConversationFeature.
     */
    val chatCreateConversationFeatureCoordinator: FeatureCoordinator<ChatCreateConversationFeature.Action>

    val chatErrorHandler: ChatErrorHandler

    val errorHandler: ErrorHandler

    val payNowService: PayNowService

    val phoneFormatter: PhoneFormatter

    /**
     * ChatInteractor here, whereas the conversation feature's list exposes CoreChatInteractor
     * instead.
     */
    val chatInteractor: ChatInteractor

    val schedulerProvider: SchedulerProvider

    val contactInteractor: ContactInteractor

    val userInteractor: UserInteractor

    val featureTogglesManager: FeatureTogglesManager

    val mobileSettingsInteractor: MobileSettingsInteractor

    val orderInteractor: OrderInteractor

    val notificationManager: NotificationManager

    val faqInteractor: FaqInteractor

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue:

    ObservableValue<AddCreditCard3dsResult>

    val walletTopUpInteractor: WalletTopUpInteractor

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    val tabbyInteractor: TabbyInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val sessionInteractor: SessionInteractor

    val paymentInteractor: PaymentInteractor

    val walletInteractor: WalletInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val shoppingCartInteractor: ShoppingCartInteractor
}
