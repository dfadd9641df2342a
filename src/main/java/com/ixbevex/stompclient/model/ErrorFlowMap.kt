/*
 * Adapts an event flow into a flow of Event.Closed.Error by passing each event through
 * ErrorFlowMapCollector during collection.
 */
package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps events to [Event.Closed.Error].
 */
class ErrorFlowMap(
    private val source: Flow<Event>
) : Flow<Event.Closed.Error> {
    override suspend fun collect(collector: FlowCollector<Event.Closed.Error>) {
        // A non-error event makes the cast fail, so the source should emit only error events.
        source.collect(ErrorFlowMapCollector(collector))
    }
}
