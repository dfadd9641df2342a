/*
 * Gathers the pieces of the conversations-list screen: a fragment factory, the closed set of
 * actions the screen can emit, an abstract base whose subclasses build the presenter and inject
 * themselves, and a Dagger module with the screen's bindings. In the module, a published
 * conversation id travels from the Notifier into the ValueStream it is given. The EventStream
 * binding reads from the ValueStream it is given.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations

import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import app.cart2.CartContentsInteractor
import app.chat.conversations.ConversationEventRelay
import app.chat.conversations2.ChatDependencies
import app.chat.conversations2.Notifier
import app.error2.ChatConnectionErrorHandler
import app.error2.ErrorCallback
import app.chat4.ChatRepository
import app.chat.state.ValueStream
import app.component.PaymentMethodsContract
import app.conversation.delegate.ConversationListDelegate
import app.conversation.hide.ConversationHideFactory
import app.conversation.list.ConversationHideUseCase
import app.conversation.list.ListDelegateFactory
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di.component.ComponentDependencies
import app.ui.common.ListItemDelegate
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView
import app.reactive.EventStream
import app.route.AppScreen
import app.callbacks4.ProviderSet
import app.sheet.SheetModule
import app.inject.component2.PayNowSubscriptionFeature
import app.ui.DateFormatter
import com.ixbevex.toyou.android.app.presentation.chat.conversations.ChatConversationsPresenter
import dagger.Module
import dagger.Provides
import payNow.PayNowDependencies

object ChatConversationsScreen {

    /**
     * Hands callers a plain Fragment, so they need no reference to the concrete
     * ChatConversationsFragment type.
     */
    fun createFragment(): Fragment {
        return ChatConversationsFragment.create()
    }

    /**
     * The hierarchy is sealed, so a when over these actions can be exhaustive without an else
     * branch. Each subclass carries only the data its target needs, such as a phone number, a
     * conversation id or an order id.
     */
    sealed class ConversationsAction : ProductListView {

        class PhoneNumberAction(val phoneNumber: String) : ConversationsAction()
        class BackAction : ConversationsAction()
        class CreateConversationAction : ConversationsAction()
        class ConversationSelectedAction(val conversationId: String) : ConversationsAction()
        class AttachmentAction() : ConversationsAction()
        class OrderProgressAction(val orderProgressInfo: OrderKind3) : ConversationsAction()
        class OrderAction(val orderId: String) : ConversationsAction()
        /**
         * The topic is nullable, so handlers of this action must accept a missing support topic.
         */
        class PayloadAction(val topic: SupportTopic?) : ConversationsAction()

    }

    /**
     * Subclasses must provide both the presenter and the injection step. The dependency interfaces
     * it implements let it serve as the parent for chat, pay-now, payment-method and sheet
     * components.
     */
    abstract class ChatConversationsBaseFragment : BaseComponentActivity(),
        ChatDependencies, ComponentDependencies, PayNowDependencies, PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent, SheetModule.SheetDependencies {

        abstract fun createPresenter(): ChatConversationsPresenter

        /**
         * Builds a concrete base instance from an already-created ChatConversationsComponent.
         */
        interface ChatConversationsBaseFragmentFactory {
            fun create(component: ChatConversationsComponent): ChatConversationsBaseFragment
        }

        abstract fun injectComponent(fragment: ChatConversationsFragment)
    }


    /**
     * Extends ConversationsComponent with the cart contents interactor and the error callback that
     * the screen's bindings need.
     */
    interface ChatConversationsComponent : ConversationsComponent{
        fun cartContentsInteractor(): CartContentsInteractor;
        fun errorCallback(): ErrorCallback
    }

    @Module
    class ChatConversationsModule {

        @Provides
        fun provideScreen(): AppScreen {
            // Tags everything built from this module as the list-of-conversations screen.
            return AppScreen.LIST_OF_CONVERSATIONS
        }

        /**
         * Exposes the relay as the SettingsDialogView.Listener, so dialog callbacks reach
         * ConversationEventRelay.
         */
        @Provides
        fun provideListener(
            actionHandlerCallback: ConversationEventRelay
        ): SettingsDialogView.Listener = actionHandlerCallback

        /**
         * This method has no scope annotation, so Dagger calls it again for each injection that
         * requests a ValueStream<String>.
         */
        @Provides
        fun provideSelectionValue(): ValueStream<String> = ValueStream()

        @Provides
        fun provideStream(
            conversationSelectionValue: ValueStream<String>
        ): EventStream<String> {
            // Exposes the read side of the selection value as an EventStream of conversation ids.
            return conversationSelectionValue.getStream()
        }

        @Provides
        fun provideListFactory(): ListDelegateFactory {
            // Each createDelegate call returns a new ConversationListDelegate.
            return object : ListDelegateFactory {
                override fun createDelegate(): ListItemDelegate {
                    return ConversationListDelegate()
                }
            }
        }

        @Provides
        fun provideNotifier(conversationSelectionValue: ValueStream<String>): Notifier {
            return object : Notifier {
                override fun publish(id: String) {
                    // publish forwards the id straight into setValue, with no filtering of
                    // duplicate or empty ids.
                    conversationSelectionValue.setValue(id)
                }
            }
        }

        @Provides
        fun provideConversationHideFactory(
            uiLocalizator: DateFormatter,
            coreChatInteractor: ChatRepository,
            schedulerProvider: ProviderSet
        ): ConversationHideUseCase {
            // Binds ConversationHideFactory as the implementation of ConversationHideUseCase,
            // passing along the formatter, the repository and the schedulers.
            return ConversationHideFactory(uiLocalizator, coreChatInteractor, schedulerProvider)
        }

        @Provides
        fun provideConnectionErrorHandler(
            chatInteractor: ChatRepository,
            chatErrorHandler: ErrorCallback
        ): ChatConnectionErrorHandler {
            // Pairs the chat repository with the screen's error callback to handle connection
            // errors.
            return ChatConnectionErrorHandler(chatInteractor, chatErrorHandler)
        }
    }
}
