/*
 * Provides the conversation list's row delegate and puts a tracking step in front of hiding a
 * conversation. When a row asks to hide a conversation, the conversation is looked up through
 * CoreChatInteractor and the result is observed on the main thread. A left event is tracked with
 * the conversation's mapped type, and only then is the caller's hideListener invoked. Row clicks
 * go straight to clickListener with no extra step.
 */
package com.ixbevex.chat.ui.conversations

import chatsdk.entity.ConversationType
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.ChatEventConversationType
import com.ixbevex.analytics.events.trackConversationLeftEvent
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationDisplayPlugin
import com.ixbevex.chat.ui.conversations.delegate.ConversationAdapterDelegate
import com.ixbevex.coreui.ui.UiLocalizator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class AppConversationDisplayPlugin(
    private val uiLocalizator: UiLocalizator,
    private val coreChatInteractor: CoreChatInteractor
) : ConversationDisplayPlugin {

    /**
     * The lambda passed to ConversationAdapterDelegate becomes its hideListener, so hide requests
     * from the row menu arrive here before reaching the caller's hideListener.
     */
    override fun getConversationAdapterDelegate(
        clickListener: (String) -> Unit,
        hideListener: (String) -> Unit
    ): AdapterDelegate<List<Any>> =
        ConversationAdapterDelegate(uiLocalizator, clickListener) { conversationId ->
            coreChatInteractor.getConversation(conversationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ conversation ->
                    Analytics.trackConversationLeftEvent(
                        conversationId,
                        conversation.type.toChatEventConversationType()
                    )
                    // Hiding waits for the lookup; if getConversation fails, the error is logged
                    // and the conversation is still hidden, without the event.
                    hideListener.invoke(conversationId)
                }, {
                    Timber.e(it, "Error hiding conversation")
                    hideListener.invoke(conversationId)
                })
        }

    /**
     * An exhaustive when over the enum with no else branch, so any new ConversationType constant
     * must be mapped here before the code compiles.
     */
    private fun ConversationType.toChatEventConversationType() = when (this) {
        ConversationType.PEER_TO_PEER -> ChatEventConversationType.PEER_TO_PEER
        ConversationType.GROUP -> ChatEventConversationType.GROUP
    }
}
