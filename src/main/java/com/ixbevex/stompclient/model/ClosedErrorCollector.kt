package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for handling closed error events in the event stream.
 * Passes on only events that represent closed connections with errors.
 *
 */
private class ClosedErrorCollector(private val collector: FlowCollector<Event.Closed.Error>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and every non-error value are dropped here, so only Event.Closed.Error reaches the
        // wrapped collector.
        if (value is Event.Closed.Error) collector.emit(value)
    }

}
