/*
 * Wraps an OkHttp WebSocket for the chat connection. It tracks a three-value state and passes each
 * binary frame, as a boxed byte array, to a single message listener. connect builds a wss URL
 * carrying the token and API version, then opens a new socket whose events all go through
 * socketListener. Every callback first ignores events from any socket other than the current one,
 * so a replaced socket cannot change state. Each state change goes through the currentState
 * setter, which notifies the state listener. Failure and normal close both clear webSocket, after
 * which sendBytes throws.
 */
package chatsdk.gateway.websocket

import chatsdk.entity.ConnectionException
import chatsdk.log.Log

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString
import okio.ByteString.Companion.toByteString

class ChatWebSocket(
    private val httpClient: OkHttpClient,
    private val userAgent: String,
    private val address: String,
    private val apiVersion: String,
) {
    enum class State {
        CONNECTED, CLOSING, CLOSED
    }

    /**
     * The setter notifies the state listener synchronously on every assignment, even when the
     * value does not change.
     */
    private var currentState: State = State.CLOSED
        set(value) {
            field = value
            stateListener?.invoke(value)
        }

    private var messageListener: ((Array<Byte>) -> Unit)? = null
    private var stateListener: ((State) -> Unit)? = null
    private var webSocket: WebSocket? = null

    private var connectionError: Throwable? = null

    fun getError(): Throwable? {
        return connectionError
    }

    /**
     * The new listener is called at once with the current state, so it learns the state without
     * waiting for the next change.
     */
    fun setStateListener(listener: (State) -> Unit) {
        stateListener = listener
        listener.invoke(currentState)
    }

    fun removeStateListener() {
        stateListener = null
    }

    fun connect(token: String) {
        Log.debug("connect()")
        // A socket that is not yet CLOSED is cancelled rather than closed gently. Its later events
        // are ignored because webSocket is replaced below and each callback compares identities.
        if (currentState != State.CLOSED) {
            Log.error("Old WebSocket has alive! Violently release socket.")
            webSocket?.cancel()
        }
        Log.info("Investigation: Web socket connect.")
        webSocket = null
        // Clearing the error means getError reports only on the attempt that starts here.
        connectionError = null
        val url = "wss://${address}?jwt=${token}&api=${apiVersion}"
        // The token is masked so it never reaches the log
        Log.debug("url=wss://${address}?jwt=***&api=${apiVersion}")
        val request = Request.Builder().url(url).header("User-Agent", userAgent).build()
        // Opening is asynchronous, so the state changes only when onOpen or onFailure arrives for
        // this socket.
        webSocket = httpClient.newWebSocket(request, socketListener)
    }

    fun disconnect() {
        if (currentState != State.CLOSED) {
            Log.debug("disconnect()")
            // 1000 is the standard WebSocket normal-closure code. The state moves to CLOSING and
            // CLOSED only through the callbacks.
            webSocket?.close(1000, "User closed connection")
        }
    }

    fun setMessageListener(listener: (Array<Byte>) -> Unit) {
        messageListener = listener
    }

    fun sendBytes(bytes: Array<Byte>) {
        // With no socket, whether before connect or after a close or failure, this throws
        // ConnectionException instead of sending.
        webSocket?.send(bytes.toByteArray().toByteString()) ?: throw ConnectionException
    }

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(ws: WebSocket, response: Response) {
            // This identity check is repeated in every callback, so events from a cancelled or
            // replaced socket are only logged.
            if (ws != webSocket) {
                Log.error("Old web socket event: onOpen")
                return
            }
            Log.debug("Socket onOpen")
            currentState = State.CONNECTED
        }

        override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) {
            if (ws != webSocket) {
                Log.error("Old web socket event: onFailure $t")
                return
            }
            Log.debug("Socket onFailure", t)
            // The error is stored before the state becomes CLOSED, so a state listener reacting to
            // CLOSED can already read it through getError.
            connectionError = t
            currentState = State.CLOSED
            webSocket = null
            Log.info("Investigation: Socket is null: onFailure. Response: $response. Throwable: $t ")
        }

        override fun onMessage(ws: WebSocket, bytes: ByteString) {
            if (ws != webSocket) {
                Log.error("Old web socket event: onMessage")
                return
            }
            Log.debug("Socket onMessage")
            messageListener?.invoke(bytes.toByteArray().toTypedArray())
        }

        override fun onClosing(ws: WebSocket, code: Int, reason: String) {
            if (ws != webSocket) {
                Log.error("Old web socket event: onClosing")
                return
            }
            Log.debug("Socket onClosing")
            currentState = State.CLOSING
        }

        override fun onClosed(ws: WebSocket, code: Int, reason: String) {
            if (ws != webSocket) {
                Log.error("Old web socket event: onClosed")
                return
            }
            Log.debug("Socket onClosed")
            // Clearing the socket here, as in onFailure, makes later sendBytes calls throw until
            // connect runs again.
            currentState = State.CLOSED
            webSocket = null
            Log.info("Investigation: Socket is null: onClosed: Code: $code Reason: $reason")
        }
    }
}
