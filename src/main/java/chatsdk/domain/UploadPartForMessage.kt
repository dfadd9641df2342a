/*
 * Passes the part, message id and conversation id to uploadMessagePart unchanged.
 */
package chatsdk.domain

import chatsdk.entity.MessagePart

internal suspend fun Synchronizer.uploadPartForMessage(
    part: MessagePart,
    messageId: Long,
    conversationId: String
) = uploadMessagePart(part, messageId, conversationId)
