/*
 * Writes a protobuf Internal.Message into the cache for a conversation and returns the cache's
 * Message.
 */
package chatsdk.domain

import chatsdk.gateway.cache.disk.Message

import net.ixbevex.chatprotobuf.messages.internal.Internal

internal suspend fun Synchronizer.storeMessageResponse(
    messageResponse: Internal.Message,
    conversationId: String
): Message =
    cache.updateMessage(messageResponse, conversationId)
