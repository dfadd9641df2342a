package com.ixbevex.toyou.android.app.ui.chat.conversations

import app.conversation.injection.AllowContactScreen
import androidx.fragment.app.Fragment
import app.meta.AppInfo
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.toyou.android.app.presentation.chat.conversations.MessagesPresenter
import coordinator.ProductListView
import app.faq.FaqScreen
import app.order5.OrderKind3
import app.autosave.SupportTopic
import update.UpdateFeature

/**
 * Factory of the Conversation Flow.
 */
object MessagesFlowFactory {

    /**
     * Creates the Conversation Flow.
     */
    fun createFlow(): Fragment =
        MessagesFlowFragment.newInstance()

    /**
     * Provides dependencies required for Conversations Flow instantiation.
     */
    interface ParentComponent: MessagesFlowDependencies {

        // The returned object supplies app update checks to the flow's dependency graph.
        fun getCartViewModel(): AppUpdateInteractor

        // This getter supplies AppInfo to the flow's dependency graph.
        fun getRemoteConfig2(): AppInfo
    }

    /**
     * Provides [MessagesPresenter].
     */
    abstract class ChatConversationsFragmentBase :
        BaseComponentActivity(),
        ChatConversationsFeature.ParentComponent,
        AllowContactScreen.AllowContactComponent,
        FaqScreen.FaqDependencies,
        UpdateFeature.ComponentDependencies {

        /**
         * Factory of the [ChatConversationsFragmentBase].
         */
        fun interface PresenterComponentFactory {

            /**
             * The created component keeps the ParentComponent it receives, so that dependency must
             * outlive the flow.
             */
            fun create(
                component: ParentComponent,
            ): ChatConversationsFragmentBase
        }

        /**
         * Injects this component into [MessagesFlowFragment].
         *
         * @param target [MessagesFlowFragment] instance.
         */
        abstract fun injectComponent(target: MessagesFlowFragment)

        /**
         * Provides [MessagesPresenter] instance.
         */
        abstract fun createPresenter(): MessagesPresenter
    }

    /**
     * Actions are plain classes without equals, so two instances with the same data never compare
     * equal; dispatch must rely on type checks.
     */
    sealed class ChatConversationsAction: ProductListView {

        /**
         * This action has no payload; each RefreshAction() is a new instance.
         */
        class RefreshAction: ChatConversationsAction()

        /**
         * Open url action.
         *
         * @property url The link of web target.
         */
        class OpenUrlAction(val url: String): ChatConversationsAction()

        /**
         * Call phone action.
         *
         * @property phoneNumber The phone number.
         */
        class CallPhoneAction(val phoneNumber: String): ChatConversationsAction()

        /**
         * Close action.
         */
        class CloseAction: ChatConversationsAction()

        /**
         * Opens chats conversation with specified ID.
         *
         * @property conversationId ID of chats conversation.
         */
        class OpenConversationAction(val conversationId: String): ChatConversationsAction()

        /**
         * Dismisses this flow.
         */
        class DismissAction: ChatConversationsAction()

        /**
         * Order progress action.
         *
         * @property orderProgressInfo Information about order progress.
         */
        class OrderProgressAction(val orderProgressInfo: OrderKind3): ChatConversationsAction()

        /**
         * Open order action.
         *
         * @property orderId Order ID.
         */
        class OpenOrderAction(val orderId: String): ChatConversationsAction()

        /**
         * Open product action.
         */
        class OpenProductAction(val product: SupportTopic?) : ChatConversationsAction()
    }
}
