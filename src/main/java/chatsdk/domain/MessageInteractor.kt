/*
 * Keeps the local message store in step with user actions and server batches, and reports each
 * change through one optional listener. Each cache read or write runs inside
 * withContext(cacheContext), and events are sent after the write, from inside that same context.
 * createMessage first converts new parts with prepare, which may copy bytes into a temporary file
 * through FileManager or read a small file inline, depending on maxRawSizeBytes.
 * insertContinuousMessages compares a server batch with the cached rows in its position range,
 * then reports updates and deletions.
 */
package chatsdk.domain

import chatsdk.domain.util.randomUUID
import chatsdk.domain.util.toMessage
import chatsdk.entity.Event
import chatsdk.entity.MessageBody
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus
import chatsdk.entity.MessageStatus
import chatsdk.entity.NewMessagePart
import chatsdk.entity.PushData
import chatsdk.gateway.cache.ChatCache
import chatsdk.gateway.cache.disk.Message
import chatsdk.gateway.file.FileManager
import chatsdk.log.Log
import kotlinx.coroutines.withContext
import net.ixbevex.chatprotobuf.messages.internal.Internal

class MessageInteractor(
    private val cache: ChatCache,
    private val fileManager: FileManager,
    private val maxRawSizeBytes: Int
) {

    /**
     * There is one listener slot: setListener replaces any earlier listener, and while it is null
     * every event is dropped without error.
     */
    private var listener: ((Event) -> Unit)? = null

    fun setListener(listener: (Event) -> Unit) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }

    suspend fun getMessages(ids: List<Long>) = withContext(cacheContext) {
        cache.getMessages(ids)
    }

    suspend fun getMessagesBeforeId(conversationId: String, messageId: Long?, pageSize: Int) = withContext(cacheContext) {
        cache.getMessagesBeforeId(conversationId, messageId, pageSize)
    }

    suspend fun getMessage(id: Long) = withContext(cacheContext) {
        cache.getMessage(id)
    }

    suspend fun createMessage(
        conversationId: String,
        messageParts: List<NewMessagePart>,
        pushData: PushData?,
        userId: String
    ): Long {
        Log.debug("createMessage")

        // Parts are prepared before switching to cacheContext, so file I/O runs in the caller's
        // context, and a failing part stops the call before anything is inserted.
        val preparedParts = messageParts.map { prepare(it) }

        return withContext(cacheContext) {
            // The Created event carries the message as the cache stored it, so it includes the id
            // that is returned.
            val cachedMessage = cache.insertNewMessage(conversationId, preparedParts, pushData, userId).toMessage()
            listener?.invoke(Event.Message.Created(cachedMessage))
            cachedMessage.id
        }
    }

    suspend fun retryMessage(messageId: Long) {
        Log.debug("retryMessage: $messageId")

        withContext(cacheContext) {
            // An unknown id returns quietly; a known message that is not in ERROR status throws
            // instead.
            val cachedMessage = cache.getMessage(messageId) ?: return@withContext

            if (cachedMessage.status != MessageStatus.ERROR) {
                throw IllegalStateException("Can't retry message that is not in ERROR status")
            }

            cache.setMessageStatus(messageId, MessageStatus.CREATED)

            // cachedMessage was read before the status write, so its status is replaced here to
            // match the stored row.
            val entityMessage = cachedMessage.toMessage().copy(status = MessageStatus.CREATED)
            listener?.invoke(Event.Message.Updated(entityMessage))
        }
    }

    suspend fun resetFileMessagePartStatuses(messageId: Long) {
        Log.debug("resetFileMessagePartStatuses: $messageId")

        withContext(cacheContext) {
            // Only file parts that already have a fileId are reset; raw parts and files without a
            // fileId are skipped through return@forEach.
            cache.getMessage(messageId)?.toMessage()?.parts?.forEach { messagePart ->
                val fileId = messagePart.body.let {
                    if (it !is MessageBody.File) return@forEach
                    it.fileId ?: return@forEach
                }
                cache.setMessagePartLocalUriByFileId(messageId, fileId, null)
                cache.setMessagePartStatusByFileId(messageId, fileId, MessagePartStatus.READY_TO_DOWNLOAD)
            }

            // The message is read again so the event shows the cleared local URIs and the
            // READY_TO_DOWNLOAD statuses.
            cache.getMessage(messageId)?.let {
                listener?.invoke(Event.Message.Updated(it.toMessage()))
            }
        }

    }

    suspend fun readMessagesUpToPosition(myId: String, lastReadPosition: Long, conversationId: String) {
        Log.debug("readMessagesUpToPosition: $lastReadPosition")

        withContext(cacheContext) {
            // The unread counter is rebuilt from the cache count of other users' messages past
            // lastReadPosition, not decreased step by step, so repeated calls give the same
            // result.
            val newCounterValue = cache.countOfNotMyMessagesWithGreaterPosition(conversationId, lastReadPosition, myId)
            cache.updateCounter(conversationId, newCounterValue)
            listener?.invoke(Event.CounterUpdated(cache.getAllCounters()))
        }
    }

    suspend fun deleteDrafts(ids: List<Long>) {
        Log.debug("deleteDrafts")

        withContext(cacheContext) {
            // A null serverId marks a draft; ids of messages the server already knows are ignored,
            // as are ids with no cached row.
            cache.getMessages(ids)
                .filter { it.serverId == null }
                .forEach {
                    cache.deleteMessage(it.id)
                    listener?.invoke(Event.Message.Deleted(it.id, it.conversationId))
                }
        }
    }

    suspend fun hasOutdated(messages: List<Message>) = withContext(cacheContext) {
        val currentCacheVersion = cache.currentCacheVersion
        // An empty list gives false; otherwise the result is true when at least one message was
        // stored under an older cache version.
        messages.any { message -> message.cacheVersion < currentCacheVersion }
    }

    suspend fun insertContinuousMessages(
        conversationId: String,
        receivedMessages: List<Internal.Message>,
        maxNeighbourPosition: Long?
    ) {
        Log.debug("insertContinuousMessages")

        withContext(cacheContext) {
            // Sorting by position lets the first element give the lower edge of the range.
            val orderedReceived = receivedMessages
                .sortedBy { it.position }

            val orderedReceivedRandomIds = orderedReceived
                .map { it.creationId }

            // An empty batch falls back to position 0.
            val minPositionReceived = orderedReceived
                .firstOrNull()
                ?.position
                ?: 0L

            // The range runs from the lowest received position to just below the neighbour; for
            // example, positions 10..14 with neighbour 20 cover 10..19, and a null neighbour
            // leaves the top open.
            val rangeMessages = cache.getConversationMessagesBetweenPositions(
                conversationId,
                minPositionReceived,
                maxNeighbourPosition?.minus(1)
            )

            val otherDrafts = cache.getConversationDrafts(conversationId)

            // Rows are matched by comparing the server creationId with the cached randomId; cached
            // rows in the range that are missing from the batch count as deleted.
            val deletedMessageIds = rangeMessages.filterNot { orderedReceivedRandomIds.contains(it.randomId) }.map { it.id }
            val updatedMessageIds = rangeMessages.filter { orderedReceivedRandomIds.contains(it.randomId) }.map { it.id }
            // Drafts anywhere in the conversation whose randomId appears in the batch are removed
            // before the insert.
            val deletedDraftIds = otherDrafts.filter { orderedReceivedRandomIds.contains(it.randomId) }.map { it.id }

            deletedDraftIds.forEach { draftId ->
                cache.deleteMessage(draftId)
            }

            // The two calls differ only in the upper border: it is one below the neighbour, or
            // null when there is no neighbour.
            if (maxNeighbourPosition != null) {
                cache.insertContinuousMessages(
                    conversationId = conversationId,
                    receivedMessages = orderedReceived,
                    firstPosition = minPositionReceived,
                    currentUpperBorderPosition = maxNeighbourPosition - 1,
                    maxNeighbourPosition = maxNeighbourPosition
                )
            } else {
                cache.insertContinuousMessages(
                    conversationId = conversationId,
                    receivedMessages = orderedReceived,
                    firstPosition = minPositionReceived,
                    currentUpperBorderPosition = null,
                    maxNeighbourPosition = null
                )
            }

            // The range is read again after the insert so that events show the stored state.
            val currentRangeMessages = cache.getConversationMessagesBetweenPositions(
                conversationId,
                minPositionReceived,
                maxNeighbourPosition?.minus(1)
            )

            listener?.let { listener ->
                currentRangeMessages.forEach { message ->
                    if (updatedMessageIds.contains(message.id) || deletedDraftIds.contains(message.id)) {
                        listener.invoke(Event.Message.Updated(message.toMessage()))
                    }
                }

                // Deleted events are sent for range rows absent from the batch; removed drafts get
                // no Deleted event here.
                deletedMessageIds.forEach {
                    listener.invoke(Event.Message.Deleted(it, conversationId))
                }
            }
        }
    }

    /**
     * Picks inline or file storage by size: anything up to maxRawSizeBytes stays as raw bytes with
     * status READY, and anything larger becomes a file with status UPLOADING. With a limit of
     * 1024, 1024 bytes stay raw and 1025 bytes go to a file.
     */
    private fun prepare(part: NewMessagePart): MessagePart {
        val bytes = part.bytes

        if (bytes != null) {
            val contentLength = bytes.size.toLong()
            return if (contentLength > maxRawSizeBytes) {
                // In-memory bytes over the limit are written to a new randomly named .tmp file, so
                // the part can refer to them by URI.
                val fileUri = fileManager.createNewFile("${randomUUID()}.tmp")
                fileManager.getOutputStream(fileUri).use { outputStream ->
                    outputStream.write(bytes)
                }
                MessagePart(
                    contentType = part.contentType,
                    contentSize = contentLength,
                    meta = part.meta,
                    status = MessagePartStatus.UPLOADING,
                    body = MessageBody.File(null, fileUri)
                )
            } else {
                MessagePart(
                    contentType = part.contentType,
                    contentSize = contentLength,
                    meta = part.meta,
                    status = MessagePartStatus.READY,
                    body = MessageBody.Raw(bytes)
                )
            }
        } else {
            // A part with neither bytes nor fileUri is rejected.
            val fileUri = part.fileUri ?: throw IllegalStateException()
            val contentLength = fileManager.getFileSizeBytes(fileUri)
            return if (contentLength <= maxRawSizeBytes) {
                // Read raw bytes so that non-text files are not corrupted by a charset round trip
                val content = fileManager.getInputStream(fileUri).use { inputStream -> inputStream.readBytes() }
                MessagePart(
                    contentType = part.contentType,
                    contentSize = contentLength,
                    meta = part.meta,
                    status = MessagePartStatus.READY,
                    body = MessageBody.Raw(content)
                )
            } else {
                MessagePart(
                    contentType = part.contentType,
                    contentSize = contentLength,
                    meta = part.meta,
                    status = MessagePartStatus.UPLOADING,
                    body = MessageBody.File(null, fileUri)
                )
            }
        }
    }
}
