package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow implementation that filters events based on connection state.
 * Only emits events that indicate the client is connected to the STOMP server.
 *
 */
private class ConnectedEventFlow(
    private val source: Flow<Event>,
    private val client: StompClient
) : Flow<Event> {

    override suspend fun collect(collector: FlowCollector<Event>) {
        // Which events count as connected is decided by the client, and any rejected event is
        // dropped without a trace.
        source.collect { if (client.isConnectedEvent(it)) collector.emit(it) }
    }

}
