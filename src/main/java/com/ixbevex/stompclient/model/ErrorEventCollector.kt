package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import com.ixbevex.stompclient.utils.StompException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Collector for handling error events in the event stream.
 * Processes different types of error events and converts them to appropriate exceptions.
 *
 */
private class ErrorEventCollector(
    private val client: StompClient,
    private val collector: FlowCollector<StompException>
) : FlowCollector<Event.Closed.Error> {
    /**
     * Processes error events and emits corresponding exceptions.
     * Automatically disconnects the client when an error occurs.
     */
    override suspend fun emit(value: Event.Closed.Error) {
        // Holding the client mutex keeps the disconnect and the emit from interleaving with other
        // code that takes the same lock.
        client.mutex.withLock {
            val exception =
                when (value) {
                    is Event.Closed.Error.Connection -> StompException.Connection()
                    is Event.Closed.Error.Other -> StompException.Error(value.message)
                }

            // The client disconnects before the exception is emitted, so a collector observing the
            // exception sees the client already disconnected.
            client.disconnectInternal()
            // This emit runs while the lock is held, so a collector that waits on the same mutex
            // would suspend forever.
            collector.emit(exception)
        }
    }
}
