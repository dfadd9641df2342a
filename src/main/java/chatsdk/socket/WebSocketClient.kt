/*
 * Wraps one OkHttp web socket at a time, tracks its connection state and forwards incoming binary
 * frames to a single message callback and state changes to a single state callback. connect builds
 * the wss URL from the address, token and API version. If the socket is not CLOSED, connect
 * cancels it and then swaps in a new one. Every listener callback first checks that its socket is
 * still the current one. onFailure and onClosed clear the current socket, so send throws
 * ConnectionException until the next connect.
 */
package chatsdk.socket

import chatsdk.entity.ConnectionException
import logging2.LogTag
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

class WebSocketClient(private val httpClient: OkHttpClient,
	private val userAgent: String,
	private val address: String,
	private val apiVersion: String) {

    enum class ConnectionState {
		CONNECTED, CLOSING, CLOSED
	}

	// Events of a socket that has since been replaced are ignored
	private val socketListener = object : WebSocketListener() {
		override fun onOpen(ws: WebSocket, response: Response) {
			if (ws != webSocket) {
				LogTag.warn("Old web socket event: onOpen")
				return
			}
			LogTag.debug("Socket onOpen")
			updateState(ConnectionState.CONNECTED)
		}

		override fun onFailure(ws: WebSocket, throwable: Throwable, response: Response?) {
			// After onFailure or onClosed has nulled the field, any later event from that same
			// socket also fails this check.
			if (ws != webSocket) {
				LogTag.warn("Old web socket event: onFailure $throwable")
				return
			}
			LogTag.error("Socket onFailure", throwable)
			// Kept so callers can read the cause after seeing CLOSED; connect resets it to null.
			lastFailure = throwable
			updateState(ConnectionState.CLOSED)
			webSocket = null
			LogTag.info("Investigation: Socket is null: onFailure. Response: $response. Throwable: $throwable ")
		}

		override fun onClosing(ws: WebSocket, code: Int, reason: String) {
			if (ws != webSocket) {
				LogTag.warn("Old web socket event: onClosing")
				return
			}
			LogTag.debug("Socket onClosing")
			updateState(ConnectionState.CLOSING)
		}

		override fun onClosed(ws: WebSocket, code: Int, reason: String) {
			if (ws != webSocket) {
				LogTag.warn("Old web socket event: onClosed")
				return
			}
			LogTag.debug("Socket onClosed")
			updateState(ConnectionState.CLOSED)
			webSocket = null
			LogTag.info("Investigation: Socket is null: onClosed: Code: $code Reason: $reason")
		}

		// Only binary frames are forwarded; text frames reach the base listener's empty handler.
		override fun onMessage(ws: WebSocket, bytes: ByteString) {
			if (ws != webSocket) {
				LogTag.warn("Old web socket event: onMessage")
				return
			}
			LogTag.debug("Socket onMessage")
			messageListener?.invoke(bytes.toByteArray().toTypedArray())
		}
	}

	private var state: ConnectionState = ConnectionState.CLOSED
	private var stateListener: ((ConnectionState) -> Unit)? = null
	private var messageListener: ((messageBytes: Array<Byte>) -> Unit)? = null
	private var webSocket: WebSocket? = null
	var lastFailure: Throwable? = null
		private set

	/**
	 * The state listener runs synchronously on whichever thread calls this, which for socket
	 * events is OkHttp's callback thread.
	 */
	private fun updateState(newState: ConnectionState) {
		state = newState
		stateListener?.invoke(newState)
	}

	fun connect(token: String) {
		LogTag.debug("connect()")
		// Covers CONNECTED and CLOSING. The state is not reset here: callbacks from the cancelled
		// socket are dropped once the field points elsewhere, so state changes only when the new
		// socket reports.
		if (state != ConnectionState.CLOSED) {
			LogTag.warn("Old WebSocket has alive! Violently release socket.")
			webSocket?.cancel()
		}
		LogTag.info("Investigation: Web socket connect.")
		webSocket = null
		lastFailure = null
		// The token goes in the jwt query parameter; the debug line below logs the URL with it
		// masked.
		val url = "wss://$address?jwt=$token&api=$apiVersion"
		LogTag.debug("url=wss://$address?jwt=***&api=$apiVersion")
		val request = Request.Builder()
			.url(url)
			.header("User-Agent", userAgent)
			.build()
		// Connection is asynchronous; state becomes CONNECTED only when onOpen fires for this
		// socket.
		webSocket = httpClient.newWebSocket(request, socketListener)
	}

	fun disconnect() {
		if (state != ConnectionState.CLOSED) {
			LogTag.debug("disconnect()")
			// 1000 is the normal-closure code; state updates arrive later through onClosing and
			// onClosed.
			webSocket?.close(1000, "User closed connection")
		}
	}

	fun send(bytes: Array<Byte>) {
        // A local copy lets the null check and send use the same reference even if a callback
        // clears the field in between.
        val webSocket = webSocket
        if (webSocket != null) {
			webSocket.send(bytes.toByteArray().toByteString())
		} else {
			throw ConnectionException
		}
	}

	fun setMessageListener(listener: (Array<Byte>) -> Unit) {
		messageListener = listener
	}

	fun setStateListener(listener: (ConnectionState) -> Unit) {
		stateListener = listener
		// Replays the current state at once, so a newly set listener starts in sync without
		// waiting for the next change.
		listener.invoke(state)
	}
}
