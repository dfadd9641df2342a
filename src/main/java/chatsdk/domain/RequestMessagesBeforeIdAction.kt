/*
 * Asks the repository for one page of a conversation's messages, positioned by a nullable
 * messageId, and logs any failure instead of rethrowing it.
 */
package chatsdk.domain

import chatsdk.log.Log

internal class RequestMessagesBeforeIdAction(
    private val repository: Repository,
    private val conversationId: String,
    private val messageId: Long?,
    private val pageSize: Int
) {
    suspend operator fun invoke() {
        try {
            repository.loadMessages(conversationId, messageId, pageSize)
        } catch (e: Exception) {
            Log.error("Failed to update messages", e)
        }
    }
}
