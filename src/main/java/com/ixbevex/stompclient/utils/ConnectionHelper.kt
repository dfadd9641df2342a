/*
 * Tracks connection state on the main dispatcher: a coroutine started at construction records the
 * latest open or closed event from the flow. isConnected also requires the server flag, which
 * callers set.
 */
package com.ixbevex.stompclient.utils

import com.ixbevex.stompclient.entity.Event
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ConnectionHelper(eventFlow: Flow<Event>) : CoroutineScope {
    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main
    @JvmField
    val isServerConnected = AtomicBoolean(false)
    @JvmField
    val isConnectionAllowed = AtomicBoolean(false)
    /**
     * Starts as a connection error, so isConnected is false until an Open event arrives.
     */
    private var connectionEvent: Event = Event.Closed.Error.Connection

    init {
        // Track the latest open/closed state reported by the socket
        launch {
            eventFlow.collect { event ->
                if (event is Event.Open || event is Event.Closed) connectionEvent = event
            }
        }
    }

    fun isConnected() = connectionEvent == Event.Open && isServerConnected.get()
}
