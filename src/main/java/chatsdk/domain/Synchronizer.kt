/*
 * Moves message-part files between the device and the chat server and keeps the cached message
 * state in step with each transfer. For an upload, uploadMessagePart asks the API for an upload
 * URL, records a TransferValue under a fresh random id in fileTransferMap and hands the file to
 * FileTransferManager. Status callbacks registered in init then reach onNewUploadStatus, which
 * updates the cache under cacheContext and emits progress and Updated events. Once every part of
 * the message is READY, it marks the message CREATED and calls start. Downloads follow the same
 * path but are keyed by the remote file id. start launches startSession only when it flips started
 * from false to true.
 */
package chatsdk.domain

import chatsdk.domain.util.deserializePayload
import chatsdk.domain.util.deserializePushDataPayload
import chatsdk.domain.util.randomUUID
import chatsdk.domain.util.toMessage
import chatsdk.entity.Event
import chatsdk.entity.MessageBody
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus
import chatsdk.entity.MessageStatus
import chatsdk.entity.ProgressEvent
import chatsdk.gateway.api.ChatApi
import chatsdk.gateway.cache.ChatCache
import chatsdk.gateway.cache.disk.Message
import chatsdk.gateway.file.FileManager
import chatsdk.gateway.file.FileTransferManager
import chatsdk.gateway.file.TransferStatus
import chatsdk.log.Log
import com.google.protobuf.ByteString
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage
import net.ixbevex.chatprotobuf.messages.internal.Internal

internal class Synchronizer(
    internal val cache: ChatCache,
    internal val api: ChatApi,
    private val fileTransferManager: FileTransferManager,
    private val fileManager: FileManager,
) {
    /**
     * Receives an Event.Message.Updated after each cache change made here; while it is null, those
     * events are dropped.
     */
    internal var listener: ((Event) -> Unit)? = null
    /**
     * Gets byte progress, completion and error events for transfers; these are only forwarded and
     * never written to the cache.
     */
    private var progressListener: ((ProgressEvent) -> Unit)? = null

    /**
     * start sets this to true through compareAndSet; nothing in this class sets it back to false.
     */
    internal val started = AtomicBoolean(false)

    // Keyed by the upload transfer id for uploads and by the remote file id for downloads
    private val fileTransferMap = ConcurrentHashMap<String, TransferValue>()

    /**
     * Both callbacks are registered once per instance, and each status is handled in its own
     * coroutine, so handlers for the same id are not serialized by this class.
     */
    init {
        fileTransferManager.listenDownloadStatus { id, transferStatus ->
            chatSessionScope.launch { onNewDownloadStatus(id, transferStatus) }
        }
        fileTransferManager.listenUploadStatus { id, transferStatus ->
            chatSessionScope.launch { onNewUploadStatus(id, transferStatus) }
        }
    }

    fun setProgressListener(progressListener: (ProgressEvent) -> Unit) {
        this.progressListener = progressListener
    }

    fun setListener(listener: (Event) -> Unit) {
        this.listener = listener
    }

    /**
     * Returns at once when the part is not a File body or has no localUri, since there is nothing
     * to upload.
     */
    internal suspend fun uploadMessagePart(
        messagePart: MessagePart,
        messageId: Long,
        conversationId: String,
    ) {
        Log.debug("uploadMessagePart messageId=$messageId")
        val localUri = (messagePart.body as? MessageBody.File)?.localUri ?: return
        try {
            // On a retry of a failed part, the status goes back to UPLOADING and is published
            // before the network call; parts in any other status keep theirs.
            if (messagePart.status == MessagePartStatus.ERROR_UPLOADING) {
                withContext(cacheContext) {
                    cache.setMessagePartStatusByLocalUri(messageId, localUri, MessagePartStatus.UPLOADING)
                    cache.getMessage(messageId)?.let { listener?.invoke(Event.Message.Updated(it.toMessage())) }
                }
            }

            val fileName = fileManager.getFileName(localUri)
            val request = ClientMessage.GetFileUploadUrl.newBuilder()
                .setFileName(fileName)
                .setFileSize(messagePart.contentSize)
                .setConversationId(conversationId)
                .build()
            val response = api.getFileUploadUrl(request)
            val uuid = randomUUID()
            // The server's upload parameters are copied into a new HashMap before being passed to
            // upload.
            val params = HashMap<String, String>().apply { putAll(response.uploadParams.valuesMap) }

            // The entry is stored before upload() is called, so a status callback for uuid that
            // comes at once still finds it in onNewUploadStatus.
            fileTransferMap[uuid] = TransferValue(messageId, response.fileId, messagePart)
            fileTransferManager.upload(uuid, localUri, response.uploadUrl, response.fileId, params,)
        } catch (error: Exception) {
            Log.error("uploadMessagePart error", error)
            withContext(cacheContext) {
                cache.setMessagePartStatusByLocalUri(messageId, localUri, MessagePartStatus.ERROR_UPLOADING)
                cache.setMessageStatus(messageId, MessageStatus.ERROR)
                cache.getMessage(messageId)?.let { listener?.invoke(Event.Message.Updated(it.toMessage())) }
            }
        }
    }

    internal suspend fun onNewUploadStatus(id: String, transferStatus: TransferStatus) {
        try {
            // Ids with no map entry, such as a transfer that already finished, are ignored.
            val transferValue = fileTransferMap[id] ?: return
            // Destructuring follows TransferValue's field order, so this takes messageId and the
            // fileId returned with the upload URL.
            val (messageId, fileId) = transferValue
            // If the body is not a File or the localUri is null, this throws, and the outer catch
            // only logs it.
            val localUri = (transferValue.messagePart.body as MessageBody.File).localUri!!

            when (transferStatus) {
                is TransferStatus.Error -> {
                    withContext(cacheContext) {
                        cache.setMessagePartStatusByLocalUri(messageId, localUri, MessagePartStatus.ERROR_UPLOADING)
                        cache.setMessageStatus(messageId, MessageStatus.ERROR)
                        fileTransferMap.remove(id)
                        progressListener?.invoke(ProgressEvent.UploadError(messageId, localUri))
                        cache.getMessage(messageId)?.let { listener?.invoke(Event.Message.Updated(it.toMessage())) }
                    }
                }
                is TransferStatus.Progress -> {
                    progressListener?.invoke(ProgressEvent.Upload(
                        messageId,
                        localUri,
                        transferStatus.loaded,
                        transferStatus.size,
                    ))
                }
                is TransferStatus.Success -> {
                    withContext(cacheContext) {
                        // The remote fileId is stored before the part becomes READY, so a READY
                        // part always has its server id.
                        cache.setMessagePartFileIdByLocalUri(messageId, localUri, fileId)
                        cache.setMessagePartStatusByLocalUri(messageId, localUri, MessagePartStatus.READY)
                        fileTransferMap.remove(id)
                        progressListener?.invoke(ProgressEvent.UploadCompleted(messageId, localUri))
                        cache.getMessage(messageId)?.let { message ->
                            val isAllPartReady = message.payload.deserializePayload().all { it.status == MessagePartStatus.READY }
                            if (isAllPartReady) {
                                cache.setMessageStatus(messageId, MessageStatus.CREATED)
                            }
                            // The message is read again so that the event carries the CREATED
                            // status just set.
                            cache.getMessage(messageId)?.let { listener?.invoke(Event.Message.Updated(it.toMessage())) }
                            if (isAllPartReady) {
                                // Starts the session with a null user id; if started is already
                                // true, this does nothing.
                                this@Synchronizer.start()
                            }
                        }
                    }
                }
            }
        } catch (error: Exception) {
            Log.error("Error while listening to upload status", error)
        }
    }

    fun downloadFileForMessagePart(messagePart: MessagePart, messageId: Long) {
        // Fire-and-forget; downloadFile handles its own errors.
        chatSessionScope.launch { downloadFile(messagePart, messageId) }
    }

    private suspend fun downloadFile(messagePart: MessagePart, messageId: Long) {
        Log.debug("downloadFileForMessagePart messageId=$messageId")
        // A part without a remote fileId cannot be downloaded, so it is skipped.
        val fileId = (messagePart.body as? MessageBody.File)?.fileId ?: return
        // Only one download per remote file id runs at a time. The entry, keyed by fileId and not
        // by a random id, is stored at once, so a repeat call, even for another message, returns
        // without touching the part status.
        if ( fileTransferMap.putIfAbsent(fileId, TransferValue(messageId, fileId, messagePart)) != null) {
            return
        }
        try {
            withContext(cacheContext) {
                // DOWNLOADING is stored and published before the URL request, so the UI sees the
                // download start.
                cache.setMessagePartStatusByFileId(messageId, fileId, MessagePartStatus.DOWNLOADING)
                cache.getMessage(messageId)?.let { listener?.invoke(Event.Message.Updated(it.toMessage())) }
            }

            val request = ClientMessage.GetFileDownloadUrl.newBuilder().setFileId(fileId).build()
            val response = api.getFileDownloadUrl(request)
            // fileId is also the transfer id, which is how onNewDownloadStatus finds the entry
            // stored above.
            fileTransferManager.download(fileId, response.fileName, response.downloadUrl)
        } catch (error: Exception) {
            Log.error("downloadFileForMessagePart error", error)
            // The entry is removed first so a later call for the same fileId can try again.
            fileTransferMap.remove(fileId)
            withContext(cacheContext) {
                cache.setMessagePartStatusByFileId(messageId, fileId, MessagePartStatus.ERROR_DOWNLOADING)
                cache.getMessage(messageId)?.let { listener?.invoke(Event.Message.Updated(it.toMessage())) }
            }
        }
    }

    /**
     * Unlike the upload path, a download error marks only the part and leaves the message status
     * unchanged.
     */
    internal suspend fun onNewDownloadStatus(id: String, transferStatus: TransferStatus) {
        try {
            val transferValue = fileTransferMap[id] ?: return
            val messageId = transferValue.messageId
            // fileId is read from the part body; downloadFile stored that same value in the entry.
            val fileId = (transferValue.messagePart.body as MessageBody.File).fileId!!

            when (transferStatus) {
                is TransferStatus.Error -> {
                    withContext(cacheContext) {
                        cache.setMessagePartStatusByFileId(messageId, fileId, MessagePartStatus.ERROR_DOWNLOADING)
                        fileTransferMap.remove(id)
                        progressListener?.invoke(ProgressEvent.DownloadError(messageId, fileId))
                        cache.getMessage(messageId)?.let { listener?.invoke(Event.Message.Updated(it.toMessage())) }
                    }
                }
                is TransferStatus.Progress -> {
                    progressListener?.invoke(ProgressEvent.Download(
                        messageId,
                        fileId,
                        transferStatus.loaded,
                        transferStatus.size,
                    ))
                }
                is TransferStatus.Success -> {
                    withContext(cacheContext) {
                        // The path returned by the transfer becomes the part's localUri before the
                        // part is marked READY.
                        cache.setMessagePartLocalUriByFileId(messageId, fileId, transferStatus.result)
                        cache.setMessagePartStatusByFileId(messageId, fileId, MessagePartStatus.READY)
                        fileTransferMap.remove(id)
                        progressListener?.invoke(ProgressEvent.DownloadCompleted(messageId, fileId))
                        cache.getMessage(messageId)?.let {
                            listener?.invoke(Event.Message.Updated(it.toMessage()))
                        }
                    }
                }
            }
        } catch (error: Exception) {
            Log.error("Error while listening to download status", error)
        }
    }

    fun startWithAutoRetry(currentUserId: String) {
        // Delegates to start with the given user id.
        start(currentUserId)
    }

    fun start(currentUserId: String? = null) {
        if (started.compareAndSet(false, true)) {
            Log.debug("Start")
            chatSessionScope.launch { startSession(currentUserId, this@Synchronizer) }
        }
    }

    /**
     * Cancels all transfers through the manager; started and fileTransferMap are left as they are.
     */
    fun stop() {
        Log.debug("Stop")
        fileTransferManager.cancelAll()
    }

    /**
     * Builds the protobuf create request from a cached message row and its parts; File parts carry
     * only their remote fileId, while Raw bodies are copied byte for byte into a ByteString.
     */
    internal fun createSendMessageRequest(
        msg: Message,
        messageParts: List<MessagePart>,
    ): ClientMessage.CreateMessage {
        val finalParts = messageParts.map {
            Internal.MessagePart.newBuilder().apply {
                contentSize = it.contentSize
                contentType = it.contentType
                meta = it.meta
                when (val body = it.body) {
                    is MessageBody.File -> fileId = body.fileId
                    is MessageBody.Raw -> setBody(ByteString.copyFrom(body.bytes))
                }
            }.build()
        }

        // The message's randomId is sent as the creation id, and the stored push data is
        // deserialized into the push notification field.
        return ClientMessage.CreateMessage.newBuilder()
            .setConversationId(msg.conversationId)
            .setCreationId(msg.randomId)
            .addAllParts(finalParts)
            .setPushNotification(msg.pushData.deserializePushDataPayload())
            .build()
    }

    /**
     * Links a transfer id to its message, its remote file id and the part being moved; for
     * uploads, fileId comes from the upload URL response.
     */
    private data class TransferValue(
        val messageId: Long,
        val fileId: String,
        val messagePart: MessagePart
    )
}
