package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters events except the connection open and closed by an error.
 */
class OpenConnectionFilter(
    private val source: Flow<Event>
) : Flow<Event> {
    override suspend fun collect(collector: FlowCollector<Event>) {
        // Each collection restarts the source, keeping only Open and Closed.Error events.
        source.collect(OpenConnectionFilterCollector(collector))
    }
}
