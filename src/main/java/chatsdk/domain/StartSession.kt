package chatsdk.domain

import chatsdk.domain.util.deserializePayload
import chatsdk.domain.util.toMessage
import chatsdk.entity.Event
import chatsdk.entity.MessagePartStatus
import chatsdk.log.Log
import kotlinx.coroutines.withContext

/**
 * One sending session of the synchronizer: failed messages of the current user go back to
 * CREATED, then the oldest CREATED message is taken again and again until none is left. A message
 * with parts still to upload waits for its data (the upload's success restarts the synchronizer);
 * any other is sent and replaced by the server's copy, or marked as failed. started is cleared at
 * the end so the next start() runs a new session.
 */
internal suspend fun startSession(currentUserId: String?, synchronizer: Synchronizer) = with(synchronizer) {
    var drained = false
    try {
        var message = withContext(cacheContext) {
            currentUserId?.let { resetFailedMessages(it) }
            firstMessageForUpload()
        }
        while (message != null) {
            val current = message
            val parts = current.payload.deserializePayload()
            val toUpload = parts.filter {
                it.status == MessagePartStatus.UPLOADING || it.status == MessagePartStatus.ERROR_UPLOADING
            }
            if (toUpload.isNotEmpty()) {
                withContext(cacheContext) { markMessageWaitingForData(current.id) }
                toUpload.forEach { uploadPartForMessage(it, current.id, current.conversationId) }
            } else {
                try {
                    val response = api.createMessage(createSendMessageRequest(current, parts))
                    withContext(cacheContext) { storeMessageResponse(response, current.conversationId) }
                } catch (error: Exception) {
                    Log.error("Failed to send message ${current.id}", error)
                    withContext(cacheContext) { markMessageError(current.id) }
                }
            }
            message = withContext(cacheContext) { refreshUploadMessage(current.id) }
        }
        drained = true
    } catch (error: Exception) {
        Log.error("Synchronizer session failed", error)
    } finally {
        started.set(false)
    }
    // A message that became CREATED after the last query, while started was still set, is sent
    // by a new session.
    val pendingLeft = drained && try {
        withContext(cacheContext) { firstMessageForUpload() } != null
    } catch (error: Exception) {
        false
    }
    if (pendingLeft) start()
}
