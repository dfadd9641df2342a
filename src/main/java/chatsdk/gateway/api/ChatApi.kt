/*
 * Turns a ChatWebSocket carrying protobuf frames into suspend request/response calls plus a stream
 * of server events. Each request gets a random UUID id, and a callback is stored under that id in
 * a concurrent map before the bytes are sent. onNewMessage parses every incoming frame, removes
 * and invokes the callback for a RESPONSE with a matching id, and hands EVENT messages to the
 * single events listener. sendRequest bounds each wait with requestTimeout and turns ERROR
 * responses into ServerError, while sendEvent writes without waiting for any reply.
 */
package chatsdk.gateway.api

import chatsdk.domain.util.randomUUID
import chatsdk.entity.ServerError
import chatsdk.gateway.websocket.ChatWebSocket
import chatsdk.log.Log
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage.Event
import net.ixbevex.chatprotobuf.messages.internal.Internal.Conversation
import net.ixbevex.chatprotobuf.messages.internal.Internal.ConversationAndMessages
import net.ixbevex.chatprotobuf.messages.internal.Internal.Member
import net.ixbevex.chatprotobuf.messages.internal.Internal.Message
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume

/**
 * requestTimeout is passed to withTimeout, so it is in milliseconds, and maxConversations is the
 * conversation count asked for in requestConversationHeaders.
 */
class ChatApi(
    private val webSocket: ChatWebSocket,
    private val requestTimeout: Long,
    private val maxConversations: Long
) {
    /**
     * A single slot, so a new listener replaces the old one; an EVENT that arrives while it is
     * null is logged and then dropped.
     */
    private var eventsListener: ((Event) -> Unit)? = null
    /**
     * Pending requests keyed by ClientMessage id; the requesting coroutines write to this map and
     * the socket callback reads from it.
     */
    private val responseListeners: ConcurrentHashMap<String, (ServerMessage.Response) -> Unit> =
        ConcurrentHashMap()

    init {
        // The two fields above are initialized before this init block runs, so a frame that
        // arrives at once already finds the map and the listener slot in place.
        webSocket.setMessageListener(::onNewMessage)
    }

    fun setEventsListener(listener: (Event) -> Unit) {
        eventsListener = listener
    }

    fun removeEventsListener() {
        eventsListener = null
    }

    /**
     * Decodes the raw frame with the protobuf parser, which throws on malformed bytes, and routes
     * it by its message type.
     */
    private fun onNewMessage(bytes: Array<Byte>) {
        val message = ServerMessage.parseFrom(bytes.toByteArray())

        when (message.messageTypeCase) {
            // Using remove instead of get means each callback runs at most once; a duplicate
            // response, or one arriving after a timeout already removed the entry, finds null and
            // is ignored.
            ServerMessage.MessageTypeCase.RESPONSE -> responseListeners.remove(message.id)
                ?.let { it(message.response) }

            // Notifications are only logged here and never reach the events listener.
            ServerMessage.MessageTypeCase.NOTIFICATION -> Log.debug("Server notification: ${message.notification.typeCase.name}")

            ServerMessage.MessageTypeCase.EVENT -> {
                Log.debug("<<< event\n${message.event}")
                eventsListener?.let { it(message.event) }
            }

            else -> Log.error("Unknown message type ${message.messageTypeCase.name}")
        }
    }

    /**
     * No callback is registered under this message's id, so any reply the server sends for it
     * finds nothing in responseListeners.
     */
    private fun sendEvent(event: ClientMessage) {
        Log.debug("event >>>\n$event")
        webSocket.sendBytes(event.toByteArray().toTypedArray())
    }

    // Responses are matched to their request by the message id
    private suspend fun executeRequest(request: ClientMessage): ServerMessage.Response {
        // The callback is stored before the bytes go out, so a response that comes back very fast
        // still finds its entry.
        return suspendCancellableCoroutine { continuation ->
            responseListeners[request.id] = { continuation.resume(it) }
            webSocket.sendBytes(request.toByteArray().toTypedArray())

            // Covers cancellation from any source, including withTimeout expiring, so the map does
            // not keep entries for requests nobody is waiting on.
            continuation.invokeOnCancellation { responseListeners.remove(request.id) }
        }
    }

    private suspend fun sendRequest(request: ClientMessage): ServerMessage.Response {
        // When requestTimeout milliseconds pass first, withTimeout cancels the suspended
        // executeRequest and throws TimeoutCancellationException to the caller.
        return withTimeout(requestTimeout) {
            // This timestamp only pairs request and response lines in the log; it is not the
            // protocol id, and two requests in the same millisecond log the same value.
            val requestId = System.currentTimeMillis()

            Log.debug("request($requestId) -->\n$request")
            val response = executeRequest(request)
            Log.debug("<-- response($requestId)\n$response")

            // An ERROR response reaches the caller as a ServerError carrying the error code name,
            // so the public methods below can read their typed payload from a response without
            // checking for errors.
            if (response.responseTypeCase == ServerMessage.Response.ResponseTypeCase.ERROR) {
                Log.error("Error response: ${response.error}")
                throw ServerError(response.error.code.name)
            } else {
                response
            }
        }
    }

    /**
     * With a null token the EventLog has no continuation token set. The token returned by the
     * server is what a later call passes back to resume from that point.
     */
    suspend fun subscribeOnServerEvents(lastReceivedEventToken: String?): String {
        val logMessages = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setEventLog(
                ClientMessage.EventLog.newBuilder()
                    .apply {
                        lastReceivedEventToken?.let { setContinuationToken(it) }
                    }
                    .build()
            )
            .build()

        val response = sendRequest(logMessages)
        return response.eventLog.continuationToken
    }

    /**
     * Asks for at most maxConversations headers, each with its unread-message counters.
     */
    suspend fun requestConversationHeaders(): List<ServerMessage.ConversationHeaders.ConversationHeader> {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setConversationHeaders(
                ClientMessage.ConversationHeaders.newBuilder()
                    .setCountOfConversations(maxConversations)
                    .setIncludeMessageUnreadCountersToResponse(true)
                    .build()
            )
            .build()

        val response = sendRequest(request)
        return response.conversationHeaders.conversationHeadersList
    }

    /**
     * The caller builds the ConversationsInfo selection. The result holds one
     * ConversationAndMessages entry per conversation the server returns.
     */
    suspend fun requestConversations(
        conversationsInfo: ClientMessage.ConversationsInfo
    ): List<ConversationAndMessages> {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setConversationsInfo(conversationsInfo)
            .build()

        val response = sendRequest(request)
        return response.conversationsInfo.conversationAndMessagesList
    }

    suspend fun createConversation(newConversation: ClientMessage.CreateConversation): Conversation {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setCreateConversation(newConversation)
            .build()

        val response = sendRequest(request)
        return response.conversationCreated.conversation
    }

    /**
     * Returns nothing: success is a normal return, and failure is a ServerError or timeout thrown
     * from sendRequest.
     */
    suspend fun deleteConversation(deleteConversation: ClientMessage.DeleteConversation) {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setDeleteConversation(deleteConversation)
            .build()

        sendRequest(request)
    }

    suspend fun hideConversation(hideConversation: ClientMessage.HideConversation) {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setHideConversation(hideConversation)
            .build()

        sendRequest(request)
    }

    /**
     * The server returns the list as is, and no paging or sorting is applied here.
     */
    suspend fun requestMessages(messages: ClientMessage.Messages): List<Message> {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setMessages(messages)
            .build()

        val response = sendRequest(request)
        return response.messages.messagesList
    }

    suspend fun createMessage(message: ClientMessage.CreateMessage): Message {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setCreateMessage(message)
            .build()

        val response = sendRequest(request)
        return response.messageCreated.message
    }

    suspend fun deleteMessages(deleteMessage: ClientMessage.DeleteMessages) {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setDeleteMessages(deleteMessage)
            .build()

        sendRequest(request)
    }

    suspend fun sendPushToken(deviceToken: ClientMessage.DeviceToken) {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setDeviceToken(deviceToken)
            .build()

        sendRequest(request)
    }

    suspend fun deletePushToken(deleteDeviceToken: ClientMessage.DeleteDeviceToken) {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setDeleteDeviceToken(deleteDeviceToken)
            .build()

        sendRequest(request)
    }

    /**
     * Returns the whole GetFileUploadUrl payload so the caller can read whatever fields the server
     * filled in.
     */
    suspend fun getFileUploadUrl(uploadParams: ClientMessage.GetFileUploadUrl): ServerMessage.GetFileUploadUrl {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setGetFileUploadUrl(uploadParams)
            .build()

        val response = sendRequest(request)
        return response.getFileUploadUrl
    }

    suspend fun getFileDownloadUrl(downloadParams: ClientMessage.GetFileDownloadUrl): ServerMessage.GetFileDownloadUrl {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setGetFileDownloadUrl(downloadParams)
            .build()

        val response = sendRequest(request)
        return response.getFileDownloadUrl
    }

    /**
     * Returns the conversation taken from the joined payload of the response.
     */
    suspend fun joinConversation(join: ClientMessage.JoinConversation): Conversation {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setJoin(join)
            .build()

        val response = sendRequest(request)
        return response.joined.conversation
    }

    suspend fun leaveConversation(leave: ClientMessage.LeaveConversation) {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setLeaveConversation(leave)
            .build()

        sendRequest(request)
    }

    /**
     * Like leaving a conversation, this returns nothing, and an error shows up only as a thrown
     * exception.
     */
    suspend fun kickFromConversation(kick: ClientMessage.KickFromConversation) {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setKick(kick)
            .build()

        sendRequest(request)
    }

    /**
     * Returns the member list from the getAuthorMembers payload in server order.
     */
    suspend fun requestAuthorMembers(ids: ClientMessage.GetAuthorMembers): List<Member> {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setGetAuthorMembers(ids)
            .build()

        val response = sendRequest(request)
        return response.getAuthorMembers.membersList
    }

    suspend fun updateConversation(update: ClientMessage.UpdateConversation): Conversation {
        val request = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setUpdateConversation(update)
            .build()

        val response = sendRequest(request)
        return response.conversationUpdated.conversation
    }

    /**
     * Sent as a one-way event: the call returns once the bytes are handed to the socket, with no
     * timeout and no error reporting.
     */
    fun messageDeliveredEvent(delivered: ClientMessage.MessagesDelivered) {
        val event = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setMessagesDelivered(delivered)
            .build()

        sendEvent(event)
    }

    /**
     * Same one-way path as the delivery receipt, so the caller cannot learn whether the server
     * accepted the read marker.
     */
    fun readMessagesEvent(read: ClientMessage.ReadMessages) {
        val event = ClientMessage.newBuilder()
            .setId(randomUUID())
            .setReadMessages(read)
            .build()

        sendEvent(event)
    }
}
