/*
 * Wraps a source event flow so that each collection routes every emitted event through
 * ErrorFlowFilterCollector on its way to the caller's collector.
 */
package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters error events from flow.
 */
class ErrorFlowFilter(
    private val source: Flow<Event>
) : Flow<Event> {
    override suspend fun collect(collector: FlowCollector<Event>) {
        // Each call starts a separate collection of source.
        source.collect(ErrorFlowFilterCollector(collector))
    }
}
