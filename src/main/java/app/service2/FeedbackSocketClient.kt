/*
 * Sends feedback and task requests over a WebSocket that is supplied from outside. Each call
 * builds a client message with the factory, serializes it with the codec and sends it.
 */
package app.service2

import com.ixbevex.coreentity.entity.order.Feedback
import app.di.providers3.ClientMessageCodec
import app.di.providers3.ClientMessageFactory
import okhttp3.WebSocket
import task.Task

class FeedbackSocketClient(
    private val taskFactory: ClientMessageFactory,
    private val taskProtoSerializer: ClientMessageCodec
) {

    /**
     * Null until setWebSocket and again after clearWebSocket; while null, both send methods build
     * nothing and return false.
     */
    private var webSocket: WebSocket? = null

    fun clearWebSocket() {
        webSocket = null
    }

    fun setWebSocket(webSocket: WebSocket) {
        this.webSocket = webSocket
    }

    fun sendFeedback(feedback: Feedback): Boolean {
        // True when a socket is held and the built message is non-null; send's own return value is
        // not consulted.
        return webSocket?.let { webSocket ->
            val protoTask = taskFactory.buildFeedbackMessage(feedback = feedback)
            webSocket.send(taskProtoSerializer.serializeClientMessage(task = protoTask))
            protoTask
        } != null
    }

    fun sendRequest(request: Task.Request): Boolean {
        return webSocket?.let { webSocket ->
            val protoTask = taskFactory.buildRequestMessage(taskRequest = request)
            webSocket.send(taskProtoSerializer.serializeClientMessage(task = protoTask))
            protoTask
        } != null
    }
}
