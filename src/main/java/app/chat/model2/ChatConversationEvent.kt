/*
 * Events that change a conversation or its messages. Most are keyed by the conversation id, while
 * New and Cleared carry no id.
 */
package app.chat.model2

import com.ixbevex.chat.coreui.entity.message.ChatMessage

sealed class ChatConversationEvent : ChatEvent() {
    data class MessageUpdated(val id: String, val message: ChatMessage) :
        ChatConversationEvent()

    data class MessageDeleted(val id: String, val messageId: Long) :
        ChatConversationEvent()

    data class New(val conversation: ChatConversation) : ChatConversationEvent()
    data class Update(val id: String, val conversation: ChatConversation) :
        ChatConversationEvent()

    data class Delete(val id: String) : ChatConversationEvent()

    data class NewLastMessage(val id: String, val message: ChatMessage?) :
        ChatConversationEvent()

    /**
     * A singleton with no data, so every Cleared event is the same instance.
     */
    object Cleared : ChatConversationEvent()

}
