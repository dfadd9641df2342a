/*
 * Serializable sealed record of what opened a support chat: a transaction by ID, or an FAQ topic
 * and question.
 */
package com.ixbevex.coreentity.entity.chat

import java.io.Serializable

sealed class SupportConversationTrigger() : Serializable {
    data class Transactions(
        val transactionId: String,
    ) : SupportConversationTrigger()

    data class Faq(
        val topicId: String,
        val questionId: String,
    ) : SupportConversationTrigger()
}
