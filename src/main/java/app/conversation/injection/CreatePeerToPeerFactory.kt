/*
 * Declares the wiring for the screen that creates a peer-to-peer conversation. getFeature returns
 * a new conversation fragment, and CreateChatAction lists the actions that screen can emit. The
 * abstract component is built by its Factory from CreatePeerToPeerDependencies. Once built, bind
 * injects a PeerToPeerConversationFragment and presenter exposes its presenter.
 * CreatePeerToPeerRouting passes the given callback through as the order listener and returns a
 * fixed screen type.
 */
package app.conversation.injection

import app.autosave.SupportTopic
import app.screen.ScreenComponents
import app.chat.actions.ActionHandlerCallback
import app.chat.autosave.ChatInternalInteractor
import app.component.PaymentMethodsContract
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.error2.ErrorCallback
import app.inject.component2.PayNowSubscriptionFeature
import app.order.coordinator.OrderActionListener
import app.order5.OrderKind3
import app.paynow4.ComponentDependencies
import app.callbacks4.PhoneValidator
import app.route.AppScreen
import app.sheet.SheetModule
import ui.BaseFragment
import chat.peertopeer.PeerToPeerConversationFragment
import com.ixbevex.chat.presentation.createconversation.peertopeer.CreatePeerToPeerConversationPresenter
import app.component7.PayNowDependencies

object CreatePeerToPeerFactory {

    /**
     * The result comes from the concrete class's newInstance, typed as BaseFragment.
     */
    fun getFeature(): BaseFragment = PeerToPeerConversationFragment.newInstance()

    /**
     * Dismiss, NewGroup, NewChat and Close carry no data, but they are plain classes rather than
     * objects, so two instances are never equal under ==.
     */
    sealed class CreateChatAction : ProductListView {
        class Dismiss : CreateChatAction()
        class PhoneNumberSelected(val phoneNumber: String) : CreateChatAction()
        class NewGroup : CreateChatAction()
        class NewChat : CreateChatAction()
        class ConversationSelected(val conversationId: String) : CreateChatAction()
        class OrderProgressSelected(val orderProgressInfo: OrderKind3) : CreateChatAction()
        class OrderSelected(val orderId: String) : CreateChatAction()
        // The topic may be null, so receivers must handle a selection with no topic.
        class ItemSelected(val item: SupportTopic?) : CreateChatAction()
        class Close : CreateChatAction()
    }

    /**
     * Despite its name it extends BaseComponentActivity and implements the pay-now,
     * payment-method, subscription and sheet dependency interfaces. One instance can therefore be
     * passed wherever any of them is expected.
     */
    abstract class CreatePeerToPeerFragment : BaseComponentActivity(), ComponentDependencies,
        PayNowDependencies, PaymentMethodsContract.Component, PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {

        abstract fun bind(fragment: PeerToPeerConversationFragment)
        abstract val presenter: CreatePeerToPeerConversationPresenter

        /**
         * The component can only be built from CreatePeerToPeerDependencies, so bind and presenter
         * are reached only after create.
         */
        interface Factory {
            fun create(dependencies: CreatePeerToPeerDependencies): CreatePeerToPeerFragment
        }
    }

    /**
     * An implementation must supply these four services as well as every member of ChatComponent.
     */
    interface CreatePeerToPeerDependencies : ChatComponent {
        val errorCallback: ErrorCallback
        val phoneValidator: PhoneValidator
        val screenComponents: ScreenComponents
        val chatInternalInteractor: ChatInternalInteractor
    }

    class CreatePeerToPeerRouting {
        /**
         * This compiles only because ActionHandlerCallback is a subtype of OrderActionListener,
         * and the same object is returned unchanged.
         */
        fun createListener(actionHandlerCallback: ActionHandlerCallback): OrderActionListener = actionHandlerCallback
        /**
         * The input never changes this result.
         */
        fun getChatType(): AppScreen = AppScreen.LIST_OF_CONTACTS_CREATE_CHAT
    }
}
