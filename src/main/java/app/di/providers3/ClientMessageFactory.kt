/*
 * Wraps either a task request or a feedback payload in a ClientMessage, and stamps each built
 * message with its own request ID.
 */
package app.di.providers3

import com.ixbevex.coreentity.entity.order.Feedback
import protocol.ClientMessage
import java.util.UUID

class ClientMessageFactory {
    fun buildRequestMessage(request: ClientMessage.TaskRequest): ClientMessage {
        return ClientMessage.newBuilder()
            .setRequestId(newRequestId())
            .setRequest(request)
            .build()
    }

    fun buildFeedbackMessage(feedback: Feedback): ClientMessage {
        return ClientMessage.newBuilder()
            .setRequestId(newRequestId())
            .setFeedback(feedback)
            .build()
    }

    /**
     * Makes a fresh random UUID string on each call, so two messages built from the same payload
     * still carry different request IDs.
     */
    private fun newRequestId(): String {
        return UUID.randomUUID().toString()
    }
}
