/*
 * Sends an Updated event with a message's cached state, then returns the next message for upload.
 */
package chatsdk.domain

import chatsdk.domain.util.toMessage
import chatsdk.entity.Event
import chatsdk.gateway.cache.disk.Message

internal suspend fun Synchronizer.refreshUploadMessage(messageId: Long): Message? {
    val updatedMessage = cache.getMessage(messageId)
    updatedMessage?.let {
        listener?.invoke(Event.Message.Updated(it.toMessage()))
    }

    // This runs even when the message is gone or no listener is set.
    return cache.getFirstMessageForUpload()
}
