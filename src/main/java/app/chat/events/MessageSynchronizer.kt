package app.chat.events

import app.chat.convert.ChatMappers
import app.chat.convert.ChatUtils
import app.chat.socket.ChatSocketClient
import app.chat5.ChatEvent
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import app.chat5.PartBody
import app.chat5.TransferEvent
import app.chatstore.ChatRepository
import chatsdk.gateway.file.FileManager
import chatsdk.gateway.file.FileTransferManager
import chatsdk.gateway.file.TransferStatus
import logging2.LogTag
import messages.Message2
import com.google.protobuf.ByteString
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.CreateMessage
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.GetFileDownloadUrl
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.GetFileUploadUrl
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage.UpdateMessage
import net.ixbevex.chatprotobuf.messages.internal.Internal

/**
 * Orchestrates the "sync pending messages" loop:
 * 1. Upload any remote file parts (via [FileTransferManager])
 * 2. Send the message via [ChatSocketClient]
 * 3. Persist the server response in the local cache
 *
 * The main loop is triggered via [start] and processes one pending message
 * at a time, looping until no more pending messages remain. File uploads are fired
 * concurrently within each message.
 *
 * Download of remote files is triggered via [downloadMessagePart] and runs
 * independently of the send loop.
 *
 * Progress is reported through:
 * - the message listener — whole-message changes.
 * - the transfer listener — byte-level progress and terminal transfer events.
 */
class MessageSynchronizer(
    private val cache: ChatRepository,
    private val api: ChatSocketClient,
    private val fileTransferManager: FileTransferManager,
    private val fileManager: FileManager,
) {
    private var messageListener: ((ChatEvent) -> Unit)? = null
    private var transferListener: ((TransferEvent) -> Unit)? = null
    private val running = AtomicBoolean(false)
    private val transfers: ConcurrentHashMap<String, TransferValue> = ConcurrentHashMap<String, TransferValue>()

    /**
     * Status callbacks are moved onto the session scope, so the cache work in the handlers runs
     * off the transfer manager's callback thread.
     */
    init {
        // Route status reports from FileTransferManager to the handlers below; they look up
        // the transfer in the `transfers` map.
        fileTransferManager.setDownloadListener { fileId, status ->
            ChatScopes.chatSessionScope.launch { processDownloadStatus(fileId, status) }
        }
        fileTransferManager.setUploadListener { requestId, status ->
            ChatScopes.chatSessionScope.launch { processUploadStatus(requestId, status) }
        }
    }

    private fun buildCreateMessage(message: Message2, parts: List<MessagePart>): CreateMessage =
        CreateMessage.newBuilder()
            .setConversationId(message.conversationId)
            .setCreationId(message.creationId)
            .addAllParts(parts.map { part -> buildMessagePart(part) })
            .setPushNotification(ChatMappers.parsePushNotification(message.pushNotification))
            .build()

    private fun buildUpdateMessage(message: Message2, parts: List<MessagePart>): UpdateMessage =
        UpdateMessage.newBuilder()
            .setId(requireNotNull(message.serverId) {
                "We can't update message without serverId. Local id: ${message.localId}"
            })
            .addAllParts(parts.map { part -> buildMessagePart(part) })
            .build()

    /**
     * Triggers a download for a remote message part. Progress flows back via
     * [FileTransferManager.setDownloadListener] → [processDownloadStatus].
     */
    private suspend fun downloadFileForMessagePart(messagePart: MessagePart, messageId: Long) {
        LogTag.CHAT.i("downloadFileForMessagePart messageId=${messageId}")
        val fileId = (messagePart.body as? PartBody.RemoteBody)?.location ?: return
        // A download already tracked for this fileId is not started a second time. The entry is
        // stored at once, before the URL request, so a call made meanwhile is skipped too. For
        // downloads the map key is the fileId. Uploads use a random request id, so both kinds
        // share one map without clashing.
        if (transfers.putIfAbsent(fileId, TransferValue(messageId, fileId, messagePart)) != null) return
        try {
            withContext(ChatScopes.cacheContext) {
                // The part is marked DOWNLOADING before the URL request, so the UI shows progress
                // even while that call is pending.
                cache.updatePartStatusByFileId(messageId, fileId, DownloadState.DOWNLOADING)
                cache.getMessage(messageId)?.let {
                    messageListener?.invoke(ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)))
                }
            }
            // Request a download URL, then hand it to the transfer manager.
            val resp = api.getFileDownloadUrl(
                GetFileDownloadUrl.newBuilder().setFileId(fileId).build()
            )
            fileTransferManager.registerDownload(fileId, resp.fileName, resp.downloadUrl)
        } catch (e: Exception) {
            LogTag.CHAT.e("downloadFileForMessagePart error", e)
            transfers.remove(fileId)
            withContext(ChatScopes.cacheContext) {
                // Any failure before registration, including the URL request, leaves the part in
                // ERROR_DOWNLOADING and is not retried automatically.
                cache.updatePartStatusByFileId(messageId, fileId, DownloadState.ERROR_DOWNLOADING)
                cache.getMessage(messageId)?.let {
                    messageListener?.invoke(ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)))
                }
            }
        }
    }

    private suspend fun sendMessage(message: Message2, parts: List<MessagePart>): Internal.Message? {
        // The `when` covers every status. A null result means nothing is saved, but the message is
        // still reported to the listener.
        return when (message.messageStatus) {
            MessageStatus.CREATED -> {
                LogTag.CHAT.i("Sending message ${message.localId}")
                api.createMessage(buildCreateMessage(message, parts)).also {
                    LogTag.CHAT.i("Sent message ${message.localId}")
                }
            }

            MessageStatus.PENDING_UPDATE -> {
                LogTag.CHAT.i("Updating message ${message.localId}")
                api.updateMessage(buildUpdateMessage(message, parts)).also {
                    LogTag.CHAT.i("Updated message ${message.localId}")
                }
            }

            MessageStatus.WAITING_FOR_DATA,
            MessageStatus.ERROR,
            MessageStatus.SENT,
            MessageStatus.DELIVERED -> {
                LogTag.CHAT.w("Unexpected message status ${message.messageStatus}")
                null
            }
        }
    }

    private fun buildMessagePart(part: MessagePart): Internal.MessagePart {
        return Internal.MessagePart.newBuilder().apply {
            contentSize = part.contentSize
            contentType = part.contentType
            meta = part.meta
            when (val body = part.body) {
                is PartBody.BytesBody -> setBody(ByteString.copyFrom(body.bytes))
                is PartBody.RemoteBody -> setFileId(body.location)
            }
        }.build()
    }

    /**
     * Handles download [TransferStatus] reports from [FileTransferManager]. Updates the part status,
     * fires [TransferEvent]s and, on completion, flips the part to [DownloadState.READY].
     * The message listener is only notified on terminal states; byte-level progress goes to
     * the transfer listener.
     */
    private suspend fun processDownloadStatus(transferKey: String, status: TransferStatus) {
        try {
            // Reports for keys not in `transfers` are ignored, such as one that arrives after the
            // entry was removed on a terminal state.
            val value = transfers[transferKey] ?: return
            val messageId = value.messageId
            // The cast and `!!` rely on only RemoteBody parts with a location being registered,
            // which downloadFileForMessagePart ensures before putting the entry.
            val fileId = (value.messagePart.body as PartBody.RemoteBody).location!!

            when (status) {
                is TransferStatus.Failed -> {
                    withContext(ChatScopes.cacheContext) {
                        cache.updatePartStatusByFileId(messageId, fileId, DownloadState.ERROR_DOWNLOADING)
                        transfers.remove(transferKey)
                        transferListener?.invoke(TransferEvent.DownloadError(messageId, fileId))
                        // Also notify the message listener so the row shows the error state.
                        cache.getMessage(messageId)?.let {
                            messageListener?.invoke(ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)))
                        }
                    }
                }

                is TransferStatus.Progress -> {
                    // Progress reports skip the cache and the message listener, which avoids a
                    // database write per chunk.
                    transferListener?.invoke(
                        TransferEvent.Download(messageId, fileId, status.loaded, status.size)
                    )
                }

                is TransferStatus.Completed -> {
                    withContext(ChatScopes.cacheContext) {
                        cache.updateFileId(messageId, fileId, status.value)
                        cache.updatePartStatusByFileId(messageId, fileId, DownloadState.READY)
                        transfers.remove(transferKey)
                        transferListener?.invoke(TransferEvent.DownloadCompleted(messageId, fileId))
                        cache.getMessage(messageId)?.let {
                            messageListener?.invoke(ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)))
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            LogTag.CHAT.e("Error while listening to download status", ex)
        }
    }

    /**
     * Handles upload [TransferStatus] reports from [FileTransferManager]. The key is the
     * request id; [transfers] maps it back to the message part.
     *
     * On completion: flips the part to READY. If all parts are now READY, the message status
     * is set to CREATED and [start] is called again so the sync loop sends it.
     *
     * On failure: flips the part to ERROR_UPLOADING and the whole message to ERROR.
     */
    private suspend fun processUploadStatus(fileId: String, status: TransferStatus) {
        try {
            val value = transfers[fileId] ?: return
            val messageId = value.messageId
            // This relies on uploadMessagePart registering only RemoteBody parts whose label is
            // non-null.
            val localUri = (value.messagePart.body as PartBody.RemoteBody).label!!
            when (status) {
                is TransferStatus.Failed -> {
                    withContext(ChatScopes.cacheContext) {
                        cache.updatePartStatusByUri(messageId, localUri, DownloadState.ERROR_UPLOADING)
                        // One failed part marks the whole message ERROR. A later start(userId)
                        // re-arms ERROR messages as CREATED.
                        cache.updateMessageStatus(messageId, MessageStatus.ERROR)
                        transfers.remove(fileId)
                        transferListener?.invoke(TransferEvent.UploadError(messageId, localUri))
                        cache.getMessage(messageId)?.let {
                            messageListener?.invoke(ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)))
                        }
                    }
                }

                is TransferStatus.Progress -> {
                    transferListener?.invoke(
                        TransferEvent.Upload(messageId, localUri, status.loaded, status.size)
                    )
                }

                is TransferStatus.Completed -> {
                    withContext(ChatScopes.cacheContext) {
                        // The part's local uri is swapped for the server fileId, so the next send
                        // references the uploaded file rather than the device path.
                        cache.updateLocalUri(messageId, localUri, value.fileId)
                        cache.updatePartStatusByUri(messageId, localUri, DownloadState.READY)
                        transfers.remove(fileId)
                        transferListener?.invoke(TransferEvent.UploadCompleted(messageId, localUri))

                        // If the message is gone from the cache, no listener is notified and the
                        // loop is not restarted.
                        val cacheMessage = cache.getMessage(messageId) ?: return@withContext
                        val parts = ChatMappers.parseCacheParts(cacheMessage.parts)
                        // Only restart the sync loop once every part is READY.
                        val allReady = parts.all { it.status == DownloadState.READY }
                        if (allReady) {
                            cache.updateMessageStatus(messageId, MessageStatus.CREATED)
                        }
                        cache.getMessage(messageId)?.let {
                            messageListener?.invoke(ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)))
                        }

                        // If the loop is already running, this call does nothing, because
                        // `running` is still true. The running loop's next pending query, or the
                        // check made after that loop ends, then sees the CREATED status written
                        // above. Otherwise it launches a fresh loop to send the message.
                        if (allReady) start()
                    }
                }
            }
        } catch (ex: Exception) {
            LogTag.CHAT.e("Error while listening to upload status", ex)
        }
    }

    /**
     * Upload pipeline for one part:
     *   1. on retry, mark the part as UPLOADING and notify the message listener
     *   2. resolve the file name
     *   3. request an upload URL + fileId from the server
     *   4. register the upload with [FileTransferManager] — status flows through
     *      [processUploadStatus]
     *
     * The fileId returned by the server is kept in [transfers] so [processUploadStatus]
     * can store it for the part once the upload completes.
     */
    private suspend fun uploadMessagePart(messagePart: MessagePart, messageId: Long, conversationId: String) {
        LogTag.CHAT.i("uploadMessagePart messageId=${messageId}")
        val localUri = (messagePart.body as? PartBody.RemoteBody)?.label ?: return
        try {
            // Only a part that previously failed is moved back to UPLOADING here. Other non-READY
            // parts keep their current status.
            if (messagePart.status == DownloadState.ERROR_UPLOADING) {
                withContext(ChatScopes.cacheContext) {
                    cache.updatePartStatusByUri(messageId, localUri, DownloadState.UPLOADING)
                    cache.getMessage(messageId)?.let {
                        messageListener?.invoke(ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)))
                    }
                }
            }

            val fileName = fileManager.getFileName(localUri)
            val resp = api.getFileUploadUrl(
                GetFileUploadUrl.newBuilder()
                    .setFileName(fileName)
                    .setFileSize(messagePart.contentSize)
                    .setConversationId(conversationId)
                    .build()
            )
            // A fresh id per attempt means a retried upload of the same part gets its own
            // `transfers` entry. Stale reports from an earlier attempt then cannot match it.
            val requestId = ChatUtils.randomUuid()
            // Extra upload parameters sent by the server.
            val parameters: HashMap<String, String> = HashMap()
            // The server's parameters are copied into a mutable HashMap for registerUpload.
            parameters.putAll(resp.uploadParams.valuesMap)

            // The server's fileId is kept here so that on completion it replaces the local uri in
            // the cached part (see updateLocalUri).
            transfers[requestId] = TransferValue(messageId, resp.fileId, messagePart)
            fileTransferManager.registerUpload(
                requestId = requestId,
                localFileUri = localUri,
                url = resp.uploadUrl,
                fileName = resp.fileId,
                uploadParams = parameters,
            )
        } catch (e: Exception) {
            LogTag.CHAT.e("uploadMessagePart error", e)
            withContext(ChatScopes.cacheContext) {
                cache.updatePartStatusByUri(messageId, localUri, DownloadState.ERROR_UPLOADING)
                cache.updateMessageStatus(messageId, MessageStatus.ERROR)
                cache.getMessage(messageId)?.let {
                    messageListener?.invoke(ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)))
                }
            }
        }
    }

    /** Starts downloading the file of a message part in the background. */
    fun downloadMessagePart(messagePart: MessagePart, messageId: Long) {
        ChatScopes.chatSessionScope.launch {
            downloadFileForMessagePart(messagePart, messageId)
        }
    }

    fun setMessageListener(listener: (ChatEvent) -> Unit) {
        this.messageListener = listener
    }

    /**
     * Starts the synchronizer loop if not already running. No-op if already running.
     *
     * The loop processes one pending message at a time and queries the cache for the next
     * pending message after each one. Stops when no pending message is left.
     *
     * File uploads within a message are launched concurrently and are not awaited.
     */
    fun start(userId: String? = null) {
        // compareAndSet guarantees only one loop runs at a time, even if start is called from
        // several coroutines at once.
        if (running.compareAndSet(false, true)) {
            LogTag.CHAT.i("Start")
            ChatScopes.chatSessionScope.launch {
                var drained = false
                try {
                    // Re-arm messages left in ERROR / WAITING_FOR_DATA as CREATED so the
                    // loop below picks them up.
                    if (userId != null) {
                        LogTag.CHAT.i("AutoRetry")
                        withContext(ChatScopes.cacheContext) {
                            cache.updateStatusIfOld(
                                MessageStatus.CREATED,
                                listOf(MessageStatus.ERROR, MessageStatus.WAITING_FOR_DATA),
                                userId,
                            )
                        }
                    }
                    // One message at a time; the pending query is re-run after each iteration.
                    var message = withContext(ChatScopes.cacheContext) { cache.getPendingMessage() }
                    while (isActive) {
                        if (message == null) {
                            break
                        }
                        // Despite its name, this holds the conversation id. It is passed as the
                        // conversation id to uploadMessagePart and as the second argument of
                        // saveMessage. The message itself is addressed by `localId`.
                        val messageId = message.conversationId
                        val localId = message.localId
                        val parts = ChatMappers.parseCacheParts(message.parts)
                        val allReady = parts.all { it.status == DownloadState.READY }

                        LogTag.CHAT.i("Handle message = ${localId}")
                        if (!allReady) {
                            LogTag.CHAT.i("Upload message ${localId} parts")
                            withContext(ChatScopes.cacheContext) {
                                // The message is set to WAITING_FOR_DATA before any upload is
                                // launched. An upload callback that completes and sets CREATED can
                                // therefore not be overwritten by this write.
                                cache.updateMessageStatus(localId, MessageStatus.WAITING_FOR_DATA)
                            }
                            parts.filter {
                                it.status != DownloadState.READY
                            }.forEach {
                                // Each upload is a child of the loop coroutine and is not awaited,
                                // so the loop moves on at once. When every part's upload
                                // completes, processUploadStatus flips the message back to CREATED
                                // and calls start again.
                                launch { uploadMessagePart(it, localId, messageId) }
                            }
                        } else {
                            LogTag.CHAT.i("Synchronize message ${localId}")
                            try {
                                val response = sendMessage(message, parts)
                                if (response != null) {
                                    withContext(ChatScopes.cacheContext) {
                                        cache.saveMessage(response, messageId)
                                    }
                                }
                                LogTag.CHAT.i("Synchronize message ${localId} completed")
                            } catch (e: Exception) {
                                LogTag.CHAT.w("Synchronize message ${localId} error $e")
                                withContext(ChatScopes.cacheContext) {
                                    cache.updateMessageStatus(localId, MessageStatus.ERROR)
                                }
                            }
                        }
                        // Notify about the handled message, then fetch the next pending one.
                        message = withContext(ChatScopes.cacheContext) {
                            cache.getMessage(localId)?.let {
                                messageListener?.invoke(ChatEvent.MessageChange.MessageUpdated(ChatMappers.toCachedMessage(it)))
                            }
                            cache.getPendingMessage()
                        }
                    }
                    drained = true
                } catch (e: Exception) {
                    LogTag.CHAT.e("Synchronizer error", e)
                }
                LogTag.CHAT.i("Synchronizer end")
                // This runs whether the loop ended normally or through the catch above. It lets a
                // later start() launch a new loop. Launched upload children may still be running
                // at this point.
                running.set(false)
                // A message that became CREATED after the last pending query is picked up here.
                val pendingLeft = drained && isActive && try {
                    withContext(ChatScopes.cacheContext) { cache.getPendingMessage() } != null
                } catch (e: Exception) {
                    false
                }
                if (pendingLeft) start()
            }
        }
    }

    /** Starts the synchronizer with the auto-retry reset for the given user. */
    fun startForUser(currentUserId: String) = start(currentUserId)

    /** Cancels in-flight file transfers. */
    fun stop() {
        LogTag.CHAT.i("Stop")
        // Only transfers are cancelled here. The sync loop, `running` and the `transfers` map are
        // left untouched.
        fileTransferManager.cancelAll()
    }

    private data class TransferValue(
        val messageId: Long,
        val fileId: String,
        val messagePart: MessagePart,
    )
}
