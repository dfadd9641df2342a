/*
 * Serializable sealed choice: a support chat with an optional trigger, or a conversation by ID;
 * subclasses compare by reference.
 */
package com.ixbevex.coreentity.entity.chat

import java.io.Serializable

sealed class ConversationKind() : Serializable {
    class SupportConversation(
        val supportConversationTrigger: SupportConversationTrigger? = null
    ) : ConversationKind()

    class Conversation(
        val conversationId: String,
    ) : ConversationKind()
}
