/*
 * Wraps an OkHttp WebSocket and turns its callbacks into ActionModel events on incoming. connect
 * opens the socket with the authorization headers, and listener callbacks emit lifecycle events
 * through coroutines on a Default-dispatcher scope. Text messages go through an unbounded channel
 * to one consumer, which parses them on IO and emits them in order as Redirect events. sendFrame
 * serializes on IO and writes to the current socket, so it needs connect first.
 */
package app.stomp.client

import com.ixbevex.stompclient.utils.StompException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import stompmodel.ActionModel
import stompmodel.AppStateInfoWrapper
import com.ixbevex.stompclient.utils.AuthorizationHeaders
import app.cart2.CartItemMapper
import app.conversation.injection.ConversationComponent

class StompClient(
    private val uri: String,
    private val authorizationHeaders: AuthorizationHeaders,
    private val logger: CartItemMapper,
) {

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * With no replay or buffer, emit suspends until subscribers take each value, and anything
     * emitted while nobody collects is dropped.
     */
    private val events = MutableSharedFlow<ActionModel>()

    val incoming: SharedFlow<ActionModel> = events

    private var socket: WebSocket? = null

    /**
     * Unlimited capacity means trySend in onMessage never fails for lack of space while the
     * consumer is busy.
     */
    private val frames = Channel<String>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (text in frames) {
                val event = withContext(Dispatchers.IO) {
                    ConversationComponent.parse(text)
                }
                events.emit(ActionModel.Redirect(event))
            }
        }
    }

    fun connect() {
        val headers = Headers.Builder()
            .apply {
                for ((name, value) in authorizationHeaders.headers) add(name, value)
            }
            .build()

        val request = Request.Builder()
            .url(uri)
            .headers(headers)
            .build()


        // A new client is built on each connect call, and with retries off a failed connection is
        // reported through onFailure.
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .build()

        // Header values carry credentials, so only their names are logged.
        logger.log("Connect to: \nuri: $uri \nheaders: ${headers.names()}")
        // listener is declared further down, but every property initializer has run by the time
        // connect can be called.
        socket = client.newWebSocket(request, listener)
    }

    fun disconnect() {
        // 1000 is the WebSocket normal-closure code. Closed is emitted at once rather than waiting
        // for onClosed.
        socket?.close(1000, "disconnect")
        socket = null
        emitEventAsync(ActionModel.Idle.Closed)
    }

    suspend fun sendFrame(frame: AppStateInfoWrapper) {
        val text = withContext(Dispatchers.IO) {
            ConversationComponent.serialize(frame)
        }
        // A null socket, or send returning false because the socket is closing or its queue is
        // full, raises StompException.Connection before anything is logged.
        val ok = socket?.send(text) == true
        if (!ok) throw StompException.Connection()

        logger.log("Sending frame: \n$text")
    }


    private val listener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {

            logger.log("Socket open: ${response.message}")
            emitEventAsync(ActionModel.Opened)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            logger.log("Closing. Code: $code. Reason: $reason")
            emitEventAsync(ActionModel.Idle.Active.Closing("Closing. Code: $code. Reason: $reason"))
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            logger.log("Closed. Code: $code. Reason: $reason")
            emitEventAsync(ActionModel.Idle.Closed)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Heartbeat frames are logged as a single word instead of their content.
            logger.log("Received message: ${if (ConversationComponent.isHeartbeat(text)) "Heartbeat" else "\n$text"}")
            // Parsing runs on IO off the socket's reader thread; frames are parsed and emitted one
            // at a time in arrival order.
            frames.trySend(text)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            logger.error("Failure. Reason: ${t.message}")
            emitEventAsync(ActionModel.Idle.Active.Failed.Failure)
        }
    }

    /**
     * Each call launches its own coroutine, so the order of separate lifecycle events is not
     * guaranteed.
     */
    private fun emitEventAsync(event: ActionModel) = scope.launch { events.emit(event) }

    private companion object
}
