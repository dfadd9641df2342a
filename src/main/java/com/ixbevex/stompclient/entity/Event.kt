/*
 * Models what a STOMP connection reports to its listener: that it opened, that it closed cleanly
 * or with an error, or that a server frame arrived.
 */
package com.ixbevex.stompclient.entity

public sealed interface Event {
    public object Open : Event

    public sealed interface Closed : Event {
        public object Successful : Closed

        public sealed class Error(public open val message: String) : Closed {
            public object Connection : Error(message = "Connection error.")

            public data class Other(override val message: String) : Error(message)
        }
    }

    public data class Frame(val serverFrame: ServerFrame) : Event
}
