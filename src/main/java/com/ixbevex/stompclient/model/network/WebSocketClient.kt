package com.ixbevex.stompclient.model.network

import com.ixbevex.stompclient.entity.ClientFrame
import com.ixbevex.stompclient.entity.Event
import com.ixbevex.stompclient.utils.AuthorizationHeaders
import com.ixbevex.stompclient.utils.Logger
import com.ixbevex.stompclient.utils.StompException
import com.ixbevex.stompclient.utils.createClientFrame
import com.ixbevex.stompclient.utils.isHeartbeatFrame
import com.ixbevex.stompclient.utils.parseServerFrame

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

internal class WebSocketClient(
    private val uri: String,
    private val authorizationHeaders: AuthorizationHeaders,
    private val logger: Logger
) {
    private var webSocket: WebSocket? = null
    /** Counts the sockets opened and closed; each socket's events carry its number. */
    @Volatile
    private var generation = 0
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /** Fair lock: frames are parsed and emitted one at a time, in arrival order. */
    private val frameOrder = Mutex()
    /**
     * No replay and no buffer, so emit suspends until every current collector takes the event, and
     * events sent while nobody collects are lost.
     */
    private val eventFlow: MutableSharedFlow<Event> = MutableSharedFlow()
    val events: Flow<Event> = eventFlow

    suspend fun send(frame: ClientFrame) {
        val text = withContext(Dispatchers.IO) { createClientFrame(frame) }
        // Both a missing socket and a rejected send, where OkHttp refuses because the socket is
        // closing or its queue is full, raise the same Connection error.
        webSocket?.let {
            if (!it.send(text))
                throw StompException.Connection()
        } ?: throw StompException.Connection()
        logger.d("Sending frame: \n$text")
    }

    fun connect() {
        val headersBuilder = Headers.Builder()
        authorizationHeaders.headers
            .forEach { headersBuilder.add(it.key, it.value) }
        val headers = headersBuilder.build()
        val request = Request.Builder()
            .url(uri)
            .headers(headers)
            .build()
        // Only header names are logged so authorization values stay out of the log
        logger.d("Connect to: \nuri: $uri \nheaders: ${headers.names()}")
        webSocket = OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .build()
            .newWebSocket(request, webSocketListener(++generation))
    }

    fun disconnect() {
        webSocket?.close(
            NORMAL_SOCKET_CLOSURE_CODE,
            "disconnect"
        )
        webSocket = null
        // Closed.Successful is emitted here without waiting for onClosed; the closed socket's own
        // events no longer go out, and this one neither once another socket is opened.
        emitEvent(Event.Closed.Successful, ++generation)
    }

    private fun webSocketListener(generation: Int) = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            logger.d("Socket open: ${response.code}")
            emitEvent(Event.Open, generation)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            logger.d("Received message: ${if (isHeartbeatFrame(text)) "Heartbeat" else "\n$text"}")
            // OkHttp calls listeners on its own thread, so parsing and emitting are moved onto the
            // Main scope; the IO hop keeps frame parsing off the main thread, and the lock keeps
            // frames in arrival order.
            scope.launch {
                frameOrder.withLock {
                    val serverFrame = withContext(Dispatchers.IO) { parseServerFrame(text) }
                    emitEvent(Event.Frame(serverFrame), generation)
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            logger.d("Closing. Code: $code. Reason: $reason")
            // The peer began a close, so this is reported as an error even though onClosed may
            // later emit Closed.Successful for the same socket.
            emitEvent(Event.Closed.Error.Other("Closing. Code: $code. Reason: $reason"), generation)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            logger.d("Closed. Code: $code. Reason: $reason")
            emitEvent(Event.Closed.Successful, generation)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            logger.e("Failure. Reason: ${t.message}")
            emitEvent(Event.Closed.Error.Connection, generation)
        }
    }

    /**
     * Each event is emitted in its own coroutine, so listener threads never block on slow
     * collectors, though the order between events is left to the Main dispatcher. An event goes out
     * only if no socket has been opened or closed since its own, so the close of an old connection
     * never counts for the new one.
     */
    private fun emitEvent(event: Event, of: Int) = scope.launch {
        if (of == generation) eventFlow.emit(event)
    }

    private companion object {
        const val NORMAL_SOCKET_CLOSURE_CODE = 1000
    }
}
