/*
 * Lists every object the host must hand to the conversation feature.
 * ChatConversationFeature.Dependencies extends this interface and its component takes that type as
 * a component dependency, so Dagger turns each property into a binding of the feature graph. These
 * bindings also satisfy the nested features' dependency interfaces that the component implements.
 * The set spans chat, payment, wallet, cart, delivery, FAQ and settings services, plus one
 * unqualified Boolean and one unqualified String.
 */
package com.ixbevex.chat

import com.ixbevex.chat.coreui.model.TextMessageSender
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFeature
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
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

interface ChatConversationFeatureDependencies {
    val localeManager: LocaleManager

    val resourceManager: ResourceManager

    val uiLocalizator: UiLocalizator

    /**
     * The single plugin and the list below are separate bindings, one of type MessageDisplayPlugin
     * and one of type List<MessageDisplayPlugin>.
     */
    val messageDisplayPlugin: MessageDisplayPlugin

    val messageDisplayPluginList: List<MessageDisplayPlugin>

    val actionElementList: List<MessageEditorWidget.ActionElement>

    val stringsProvider: ConversationWidgetFeature.StringsProvider

    val coreChatInteractor: CoreChatInteractor

    val chatErrorHandler: ChatErrorHandler

    val chatConnectionErrorHandler: ChatConnectionErrorHandler

    /**
     * Receives this feature's actions, including the CustomConversationViewCommand built by
     * ChatConversationFeature.Module.
     */
    val chatConversationFeatureCoordinator: FeatureCoordinator<ChatConversationFeature.Action>

    val orderInteractor: OrderInteractor

    val payNowService: PayNowService

    val walletTopUpInteractor: WalletTopUpInteractor

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    val tabbyInteractor: TabbyInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val sessionInteractor: SessionInteractor

    val featureTogglesManager: FeatureTogglesManager

    /**
     * Exposed as an unqualified Boolean binding, so every plain Boolean injection in the feature
     * graph gets this one value. A second unqualified Boolean binding in the graph would make
     * Dagger report a duplicate binding.
     */
    val boolean: Boolean

    val errorHandler: ErrorHandler

    val schedulerProvider: SchedulerProvider

    val paymentInteractor: PaymentInteractor

    val textMessageSender: TextMessageSender

    val mobileSettingsInteractor: MobileSettingsInteractor

    /**
     * Likewise the only unqualified String binding, so any plain String injected in the feature
     * graph resolves to this value.
     */
    val string: String

    val notificationManager: NotificationManager

    val faqInteractor: FaqInteractor

    val walletInteractor: WalletInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue:

    ObservableValue<AddCreditCard3dsResult>

    val shoppingCartInteractor: ShoppingCartInteractor

    val deliveryLocationsInteractor: DeliveryLocationsInteractor
}
