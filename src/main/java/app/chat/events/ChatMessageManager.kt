/*
 * Turns outgoing media payloads into message parts and runs message changes against the
 * repository: create, draft delete, reads, page fetch, sync merge, read position, retry and part
 * replacement. Each change is reported to one optional listener as a ChatEvent. Repository calls
 * run inside withContext(cacheContext), and the listener is invoked inside that same block after
 * the write it reports. Events raised while no listener is set are dropped, so setListener must be
 * called before the changes whose events matter.
 */
package app.chat.events

import app.chat.convert.ChatMappers
import app.chat.convert.ChatUtils
import app.chat5.ChatEvent
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.MediaPayload
import app.chat5.MessageContent
import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import app.chat5.PartBody
import app.chat5.Message
import app.chatstore.ChatRepository
import app.files.FileManager
import logging2.LogTag
import kotlinx.coroutines.withContext
import net.ixbevex.chatprotobuf.messages.internal.Internal

/**
 * Handles message lifecycle operations: creating, updating, retrying,
 * reading, and fetching messages.
 */
class ChatMessageManager(
    private val cache: ChatRepository,
    private val fileManager: FileManager,
    private val maxInlineSize: Int,
) {
    /**
     * Holds at most one subscriber. setListener replaces any earlier one, and every event path
     * checks it for null first.
     */
    private var listener: ((ChatEvent) -> Unit)? = null

    /**
     * Picks between an inline and a remote body by size. With maxInlineSize 1000, a 1000-byte
     * payload stays inline as a READY BytesBody, while a 1001-byte one is written to a temp file
     * and becomes UPLOADING. Bytes are checked before fileUri, so a payload with both is sent from
     * its bytes. A payload with neither throws IllegalStateException.
     */
    private fun toMessageItem(payload: MediaPayload): MessagePart {
        val bytes = payload.bytes
        return when {
            bytes != null -> {
                val size = bytes.size.toLong()
                if (size > maxInlineSize) {
                    // Large attachment: spool to a temp file and send as a RemoteBody
                    // that has no fileId yet.
                    val location = fileManager.tempFilePath("${ChatUtils.randomUuid()}.tmp")
                    // use closes the stream after the write, even if the write throws.
                    fileManager.openOutputStream(location).use { it.write(bytes) }
                    MessagePart(
                        contentType = payload.contentType,
                        fileSize = size,
                        name = payload.name,
                        downloadState = DownloadState.UPLOADING,
                        body = PartBody.RemoteBody(fileId = null, location = location),
                    )
                } else {
                    MessagePart(
                        contentType = payload.contentType,
                        fileSize = size,
                        name = payload.name,
                        downloadState = DownloadState.READY,
                        body = PartBody.BytesBody(bytes),
                    )
                }
            }

            // Reads the size from the file itself, not from the payload.
            payload.fileUri != null -> {
                val fileUri = payload.fileUri
                val size = fileManager.fileSize(fileUri)
                // Uses the same boundary as the bytes branch, so a file exactly maxInlineSize long
                // is read fully into memory and sent inline.
                if (size <= maxInlineSize) {
                    // Small attachment: read now and send inline (matches bytes path above)
                    val bytesRead = fileManager.openInputStream(fileUri).use { it.readBytes() }
                    MessagePart(
                        contentType = payload.contentType,
                        fileSize = size,
                        name = payload.name,
                        downloadState = DownloadState.READY,
                        body = PartBody.BytesBody(bytesRead),
                    )
                } else {
                    // Large attachment: reference the file by its uri, no fileId yet
                    MessagePart(
                        contentType = payload.contentType,
                        fileSize = size,
                        name = payload.name,
                        downloadState = DownloadState.UPLOADING,
                        body = PartBody.RemoteBody(fileId = null, location = fileUri),
                    )
                }
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * Returns the local id of the new pending message. Parts are built before the context switch,
     * so the spooling and reading in toMessageItem runs on the caller's context.
     */
    suspend fun createMessage(
        conversationId: String,
        payloads: List<MediaPayload>,
        content: MessageContent,
        creationId: String,
    ): Long {
        LogTag.log("createMessage")
        // Any payload that fails in toMessageItem aborts the call before anything is inserted.
        val parts = payloads.map { toMessageItem(it) }
        return withContext(cacheContext) {
            val msg = ChatMappers.toCachedMessage(
                cache.insertPendingMessage(conversationId, parts, content, creationId),
            )

            listener?.invoke(ChatEvent.MessageChange.MessageCreated(msg))

            msg.id
        }
    }

    /**
     * Only messages with a null remoteId are deleted. Ids that are not found, or that already have
     * a remoteId, are skipped without an event.
     */
    suspend fun deleteDrafts(ids: List<Long>) {
        LogTag.log("deleteDrafts")
        withContext(cacheContext) {
            cache.getMessagesByIds(ids)
                .filter { it.remoteId == null }
                .forEach { msg ->
                    cache.deleteMessage(msg.id)
                    listener?.invoke(ChatEvent.MessageChange.MessageDeleted(msg.id, msg.conversationId))
                }
        }
    }

    suspend fun getMessage(id: Long): Message? = withContext(cacheContext) {
        cache.getMessage(id)
    }

    suspend fun getMessagesByIds(ids: List<Long>): List<Message> = withContext(cacheContext) {
        cache.getMessagesByIds(ids)
    }

    suspend fun getMessagePage(
        conversationId: String,
        beforePosition: Long?,
        limit: Int,
    ): List<Message> = withContext(cacheContext) {
        cache.getMessagePage(conversationId, beforePosition, limit)
    }

    /**
     * Returns true if any given message sits below the stored sync version. An empty list gives
     * false.
     */
    suspend fun hasNewerMessages(messages: List<Message>): Boolean = withContext(cacheContext) {
        val syncVersion = cache.getSyncVersion()
        messages.any { it.position < syncVersion }
    }

    /** Clear old messages and insert new ones */
    suspend fun insertContinuousMessages(
        chatId: String,
        messages: List<Internal.Message>,
        position: Long?,
    ): Unit? {
        LogTag.log("insertContinuousMessages")

        // Sorts the incoming messages by position and treats the range from the first incoming
        // position up to position minus one as being replaced. A null position leaves the upper
        // bound open. An empty list starts the range at 0.
        return withContext(cacheContext) {
            val msgs = messages.sortedWith(MessagePositionComparator())
            val ids = msgs.map { it.creationId }
            val startPosition = msgs.firstOrNull()?.position ?: 0L

            val replacedMessageIds = cache.getMessagesSince(chatId, startPosition, position?.minus(1))
            val oldMessageIds = cache.getMessages(chatId)
            // Stored messages inside the range whose creationId is absent from the incoming batch.
            // Their local ids are reported as MessageDeleted at the end.
            val deletedMessageCreationIds = replacedMessageIds
                .filter { it.creationId !in ids }
                .map { it.id }
            // Stored messages inside the range that reappear in the batch by creationId.
            val updatedMessagesIds = replacedMessageIds
                .filter { it.creationId in ids }
                .map { it.id }
            // Scans the whole chat, not just the range. Any stored message sharing a creationId
            // with the batch is deleted before saving, so the batch is saved without duplicates of
            // it.
            val deletedMessageIds = oldMessageIds
                .filter { it.creationId in ids }
                .map { it.id }

            deletedMessageIds.forEach { cache.deleteMessage(it) }
            // With position 50, the saved range ends at 49, and 50 is passed through as well.
            if (position != null) {
                cache.saveMessages(chatId, msgs, startPosition, position - 1, position)
            } else {
                cache.saveMessages(chatId, msgs, startPosition, null, null)
            }

            // Re-reads the same range after saving, so events carry the stored state.
            val insertedMessages = cache.getMessagesSince(chatId, startPosition, position?.minus(1))

            listener?.let { l ->
                insertedMessages.forEach {
                    // Only re-read messages whose id was in the updated or deleted lists raise
                    // MessageUpdated. Other messages in the range raise no event.
                    if (it.id in updatedMessagesIds || it.id in deletedMessageIds) {
                        l.invoke(ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)))
                    }
                }
                deletedMessageCreationIds.forEach {
                    l.invoke(ChatEvent.MessageChange.MessageDeleted(it, chatId))
                }
            }
        }
    }

    suspend fun readMessagesUpToPosition(
        readerId: String,
        position: Long,
        conversationId: String,
    ): Unit? {
        LogTag.log("readMessagesUpToPosition: $position")

        return withContext(cacheContext) {
            // Stores the position returned by getNextPosition, not the raw argument, then
            // publishes fresh counters.
            val readPosition = cache.getNextPosition(conversationId, position, readerId)
            cache.setReadPosition(conversationId, readPosition)

            listener?.invoke(ChatEvent.CountersUpdated(cache.getCounters()))
        }
    }

    /**
     * For each RemoteBody part, clears the fileId and marks the part READY_TO_DOWNLOAD. Other
     * parts are left as they are. A missing id writes nothing and sends no event.
     */
    suspend fun resetFileMessagePartStatuses(id: Long): Unit? {
        val tag = "resetFileMessagePartStatuses: $id"
        LogTag.log(tag)

        return withContext(cacheContext) {
            cache.getMessage(id)?.let {
                ChatMappers.toCachedMessage(it)?.let { message ->
                    message.parts.forEach { part ->
                        val fileData = (part.body as? PartBody.RemoteBody)?.location
                        if (fileData != null) {
                            cache.updateFileId(
                                messageId = id,
                                location = fileData,
                                fileId = null,
                            )
                            cache.updateDownloadState(
                                messageId = id,
                                location = fileData,
                                status = DownloadState.READY_TO_DOWNLOAD,
                            )
                        }
                    }
                }
            }

            // Reads the message again so the event reflects the updated parts.
            cache.getMessage(id)?.let {
                listener?.invoke(
                    ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)),
                )
            }
        }
    }

    /**
     * Moves an ERROR message back to CREATED. A missing id returns null without an event. Any
     * other status makes check throw IllegalStateException.
     */
    suspend fun retryMessage(id: Long): Unit? {
        LogTag.log("retryMessage: $id")

        return withContext(cacheContext) {
            cache.getMessage(id)?.let { message: Message ->
                check(message.status == MessageStatus.ERROR) {
                    "Can't retry message that is not in ERROR status"
                }
                val status = MessageStatus.CREATED
                cache.updateMessageStatus(id, status)

                // Builds the event from the copy read before the write, with only the status
                // replaced, rather than reading the message again.
                val updatedMsg = ChatMappers.toCachedMessage(message).copy(status = status)
                listener?.invoke(ChatEvent.MessageChange.MessageUpdated(updatedMsg))
            }
        }
    }

    fun setListener(listener: (ChatEvent) -> Unit) {
        this.listener = listener
    }

    /**
     * Unlike createMessage, builds the parts inside cacheContext, so the file work runs there.
     */
    suspend fun updateMessage(
        messageId: Long,
        payloads: List<MediaPayload>,
    ) {
        LogTag.log("updateMessage $messageId")
        withContext(cacheContext) {
            val parts = payloads.map { toMessageItem(it) }
            val msg = ChatMappers.toCachedMessage(cache.replaceMessageParts(messageId, parts))

            listener?.invoke(ChatEvent.MessageChange.MessageUpdated(msg))
        }
    }

    /**
     * Orders by ascending position. sortedWith is stable, so messages with equal positions keep
     * their input order.
     */
    private class MessagePositionComparator : Comparator<Internal.Message> {
        override fun compare(o1: Internal.Message, o2: Internal.Message): Int {
            return compareValues(o1.position, o2.position)
        }
    }
}
