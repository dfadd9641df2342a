/*
 * Wraps a WebSocket in a protobuf request/response and event protocol for the chat server. Each
 * request gets a random id, and a suspended caller waits in pendingRequests under that id until
 * onNewMessage sees a RESPONSE with the same id and resumes it, or until timeoutMillis expires.
 * Incoming EVENT messages go to one replaceable listener. Fire-and-forget messages use sendEvent
 * and are never matched to a response. The public methods wrap a payload in a ClientMessage, send
 * it through sendAndReceive or sendEvent, and pull the matching field out of the reply.
 */
package app.chat.socket

import chatsdk.entity.ServerError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import logging2.LogTag
import net.ixbevex.chatprotobuf.messages.Client
import net.ixbevex.chatprotobuf.messages.internal.Internal
import app.chat.convert.ChatUtils
import chatsdk.socket.WebSocketClient
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume

/**
 * timeoutMillis bounds each request/response round trip; conversationCount is read only by
 * getConversationHeaders2, and appVersionName only by fetchEventLog.
 */
class ChatSocketClient(
    private val webSocket: WebSocketClient,
    private val timeoutMillis: Long,
    private val conversationCount: Long,
    private val appVersionName: String
) {
    /**
     * Holds a single listener that setEventListener overwrites; while it is null, incoming events
     * are only logged.
     */
    private var listener: ((Client.ServerMessage.Event) -> Unit)? = null

    // Response callbacks of requests in flight, keyed by request id
    private val pendingRequests =
        ConcurrentHashMap<String, (Client.ServerMessage.Response) -> Unit>()

    /**
     * Runs at construction, so the socket is routed to onNewMessage before any request can be sent
     * and every response can reach pendingRequests.
     */
    init {
        webSocket.setMessageListener(::onNewMessage)
    }

    /**
     * The callback is stored before the bytes go out, so a reply that arrives at once still finds
     * its entry. A reused id would overwrite the earlier callback.
     */
    private suspend fun sendMessage(message: Client.ClientMessage) =
        suspendCancellableCoroutine<Client.ServerMessage.Response> { continuation ->
            pendingRequests[message.id] = { response: Client.ServerMessage.Response ->
                continuation.resume(response)
            }
            // send takes Array<Byte>, so the protobuf ByteArray is boxed element by element.
            val bytes = message.toByteArray()
            webSocket.send(bytes.toTypedArray())
            continuation.invokeOnCancellation {
                pendingRequests.remove(message.id)
            }
        }

    /**
     * Handles every frame from the socket. parseFrom throws on bytes that are not a valid
     * ServerMessage, and that exception goes back to the socket's caller.
     */
    private fun onNewMessage(bytes: Array<Byte>) {
        val message = Client.ServerMessage.parseFrom(bytes.toByteArray())

        // Dispatches on the message's oneof case. The else branch also covers a message with no
        // case set.
        when (message.messageTypeCase) {
            Client.ServerMessage.MessageTypeCase.EVENT -> {
                LogTag.debug("<<< event\n${message.event}")
                listener?.invoke(message.event)
            }
            Client.ServerMessage.MessageTypeCase.NOTIFICATION -> {
                LogTag.debug("Server notification: ${message.notification.typeCase.name}")
            }
            Client.ServerMessage.MessageTypeCase.RESPONSE -> {
                // remove returns the callback and deletes it in one step, so each request is
                // resumed at most once. Replies with unknown, expired or duplicate ids get null
                // and are dropped.
                pendingRequests.remove(message.id)?.invoke(message.response)
            }
            else -> {
                LogTag.error("Unknown message type ${message.messageTypeCase.name}")
            }
        }
    }

    /**
     * Sends without registering an id, so no caller waits and any server reply to this id is
     * ignored in onNewMessage.
     */
    private fun sendEvent(message: Client.ClientMessage) {
        LogTag.debug("event >>>\n$message")
        val bytes = message.toByteArray()
        webSocket.send(bytes.toTypedArray())
    }

    /**
     * The timeout covers both the send and the wait. On expiry withTimeout throws
     * TimeoutCancellationException, and sendMessage's cancellation handler clears the pending
     * entry. start serves only as a tag that pairs the request and response log lines.
     */
    private suspend fun sendAndReceive(message: Client.ClientMessage): Client.ServerMessage.Response {
        return withTimeout(timeoutMillis) {
            val start = System.currentTimeMillis()

            LogTag.debug("request($start) -->\n$message")

            val response = sendMessage(message)

            LogTag.debug("<-- response($start)\n$response")

            // Turns an ERROR reply into a ServerError carrying the error code's enum name, so
            // callers get a normal return only for non-error replies.
            if (response.responseTypeCase == Client.ServerMessage.Response.ResponseTypeCase.ERROR) {
                LogTag.error("Error response: ${response.error}")

                throw ServerError(response.error.code.name)
            }

            // Callers read a specific oneof field from this response. If the server answered with
            // a different case, protobuf returns that field's default instance, not null.
            response
        }
    }

    fun setEventListener(listener: (Client.ServerMessage.Event) -> Unit) {
        this.listener = listener
    }

    /**
     * Asks for the event log and returns the token the server gives for the next call. A null
     * token leaves the field unset; for a first call, pass null.
     */
    suspend fun fetchEventLog(continuationToken: String?): String {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setEventLog(
                Client.ClientMessage.EventLog.newBuilder()
                    .apply {
                        if (continuationToken != null) {
                            setContinuationToken(continuationToken)
                        }
                        setMobileVersion(appVersionName)
                    }.build()
            ).build()

        val response = sendAndReceive(message)

        return response.eventLog.continuationToken
    }

    /**
     * Every request method below uses a fresh random UUID as its id, so concurrent requests get
     * their own pendingRequests entries.
     */
    suspend fun updateConversation(conversation: Client.ClientMessage.UpdateConversation): Internal.Conversation {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setUpdateConversation(conversation)
            .build()

        val response = sendAndReceive(message)

        return response.conversationUpdated.conversation
    }

    suspend fun updateMessage(message: Client.ClientMessage.UpdateMessage): Internal.Message {
        val wrapper = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setUpdateMessage(message)
            .build()

        val response = sendAndReceive(wrapper)

        return response.messageUpdated.message
    }

    suspend fun createConversation(conversation: Client.ClientMessage.CreateConversation): Internal.Conversation {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setCreateConversation(conversation)
            .build()

        val response = sendAndReceive(message)

        return response.conversationCreated.conversation
    }

    suspend fun createMessage(message: Client.ClientMessage.CreateMessage): Internal.Message {
        val wrapper = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setCreateMessage(message)
            .build()

        val response = sendAndReceive(wrapper)

        return response.messageCreated.message
    }

    /**
     * The reply body is discarded, but the call still suspends until the reply arrives and throws
     * ServerError or a timeout on failure.
     */
    suspend fun deleteMessages(messages: Client.ClientMessage.DeleteMessages) {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setDeleteMessages(messages)
            .build()

        sendAndReceive(message)
    }

    suspend fun deleteDeviceToken(deviceToken: Client.ClientMessage.DeleteDeviceToken) {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setDeleteDeviceToken(deviceToken)
            .build()

        sendAndReceive(message)
    }

    /**
     * Returns the whole download-URL reply message, not a single field of it.
     */
    suspend fun getFileDownloadUrl(url: Client.ClientMessage.GetFileDownloadUrl): Client.ServerMessage.GetFileDownloadUrl {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setGetFileDownloadUrl(url)
            .build()

        val response = sendAndReceive(message)

        return response.getFileDownloadUrl
    }

    suspend fun getFileUploadUrl(url: Client.ClientMessage.GetFileUploadUrl): Client.ServerMessage.GetFileUploadUrl {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setGetFileUploadUrl(url)
            .build()

        val response = sendAndReceive(message)

        return response.getFileUploadUrl
    }

    suspend fun hideConversation(conversation: Client.ClientMessage.HideConversation) {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setHideConversation(conversation)
            .build()

        sendAndReceive(message)
    }

    /**
     * The payload goes in the join field, and the conversation is read back from the joined field
     * of the reply.
     */
    suspend fun joinConversation(conversation: Client.ClientMessage.JoinConversation): Internal.Conversation {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setJoin(conversation)
            .build()

        val response = sendAndReceive(message)

        return response.joined.conversation
    }

    suspend fun kickFromConversation(conversation: Client.ClientMessage.KickFromConversation) {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setKick(conversation)
            .build()

        sendAndReceive(message)
    }

    suspend fun leaveConversation(conversation: Client.ClientMessage.LeaveConversation) {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setLeaveConversation(conversation)
            .build()

        sendAndReceive(message)
    }

    /**
     * Fire-and-forget: returns as soon as the bytes are handed to the socket, so a server-side
     * failure is never reported to the caller.
     */
    fun sendMessageClicked(event: Client.ClientMessage.MessageClicked) {
        val wrapper = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setMessageClicked(event)
            .build()

        sendEvent(wrapper)
    }

    fun sendMessagesDelivered(delivered: Client.ClientMessage.MessagesDelivered) {
        val wrapper = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setMessagesDelivered(delivered)
            .build()

        sendEvent(wrapper)
    }

    /**
     * Same pattern as sendMessagesDelivered: no response is awaited and no error is raised.
     */
    fun sendReadMessages(read: Client.ClientMessage.ReadMessages) {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setReadMessages(read)
            .build()

        sendEvent(message)
    }

    /**
     * The result list comes straight from the reply, so an empty reply gives an empty list.
     */
    suspend fun getAuthorMembers(members: Client.ClientMessage.GetAuthorMembers): List<Internal.Member> {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setGetAuthorMembers(members)
            .build()

        return sendAndReceive(message).getAuthorMembers.membersList
    }

    /**
     * Takes no argument: the count comes from the constructor's conversationCount, and unread
     * counters are always requested.
     */
    suspend fun getConversationHeaders2(): List<Client.ServerMessage.ConversationHeaders.ConversationHeader> {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setConversationHeaders(
                Client.ClientMessage.ConversationHeaders.newBuilder()
                    .setCountOfConversations(conversationCount)
                    .setIncludeMessageUnreadCountersToResponse(true)
                    .build()
            )
            .build()

        return sendAndReceive(message).conversationHeaders.conversationHeadersList
    }

    suspend fun getConversationsInfo2(info: Client.ClientMessage.ConversationsInfo): List<Internal.ConversationAndMessages> {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setConversationsInfo(info)
            .build()

        return sendAndReceive(message).conversationsInfo.conversationAndMessagesList
    }

    /**
     * Returns only the messages list of the reply and ignores any other fields it carries.
     */
    suspend fun getMessages2(messages: Client.ClientMessage.Messages): List<Internal.Message> {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setMessages(messages)
            .build()

        return sendAndReceive(message).messages.messagesList
    }

    /**
     * Like deleteDeviceToken, it waits for the reply only to surface a ServerError or a timeout.
     */
    suspend fun registerDeviceToken(deviceToken: Client.ClientMessage.DeviceToken) {
        val message = Client.ClientMessage.newBuilder()
            .setId(ChatUtils.randomUuid())
            .setDeviceToken(deviceToken)
            .build()

        sendAndReceive(message)
    }
}
