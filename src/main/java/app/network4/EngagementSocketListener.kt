/*
 * Adapts OkHttp WebSocket callbacks to a Subscriber. Opening hands the socket to
 * callback.onResponse, and binary frames go to callback.onMessage. A completed close reports
 * callback.onError(null), while a failure passes the throwable. Text frames are only logged.
 * Logging runs through the delegated LoggingContext.
 */
package app.network4

import logging.Logger
import logging.LoggingContext
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import app.presenter3.Subscriber

class EngagementSocketListener(
    private val loggingContext: LoggingContext,
    private val callback: Subscriber
) : WebSocketListener(), LoggingContext by loggingContext {

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Logger.info(this@EngagementSocketListener, "Connection closed $code and reason $reason.")
        // A null error marks an orderly close, unlike the failure path, which passes the cause.
        callback.onError(null)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Logger.info(this@EngagementSocketListener, "Connection is closing with code $code and reason $reason.")
        // Replying with normal-closure code 1000 completes the close handshake, after which OkHttp
        // calls onClosed.
        webSocket.close(1000, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Logger.error(this@EngagementSocketListener, t,"Connection failure.")
        callback.onError(t)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Logger.warn(this@EngagementSocketListener, "Unexpected text message: $text")
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Logger.info(this@EngagementSocketListener, "Received message")
        callback.onMessage(bytes)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger.info(this@EngagementSocketListener, "Connection opened")
        callback.onResponse(webSocket)
    }
}
