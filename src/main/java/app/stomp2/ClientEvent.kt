/*
 * A client emits a heartbeat, a received server frame, or an error, which is either a closed
 * connection or a cause carrying a message.
 */
package app.stomp2

sealed interface ClientEvent {
    object Heartbeat : ClientEvent

    sealed interface ErrorEvent : ClientEvent {
        sealed class ErrorCause(private val message: String) : ErrorEvent {
            object ConnectionLost : ErrorCause("Connection error.")
            data class Other(val message: String) : ErrorCause(message)
        }

        object Closed : ErrorEvent
    }

    data class Frame(val serverFrame: ServerFrame) : ClientEvent
}
