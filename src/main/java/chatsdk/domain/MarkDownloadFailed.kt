package chatsdk.domain

import chatsdk.domain.util.toMessage
import chatsdk.entity.Event
import chatsdk.entity.MessagePartStatus

// Returns null when the message is gone or no listener is set.
internal suspend fun Synchronizer.markDownloadFailed(messageId: Long, fileId: String): Unit? {
    // The status is written before the read so the Updated event carries ERROR_DOWNLOADING.
    cache.setMessagePartStatusByFileId(messageId, fileId, MessagePartStatus.ERROR_DOWNLOADING)
    val updatedMessage = cache.getMessage(messageId)
    return updatedMessage?.let {
        listener?.invoke(Event.Message.Updated(it.toMessage()))
    }
}
