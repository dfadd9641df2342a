/*
 * Narrows each incoming event to Event.Closed.Error by a cast, then forwards it unchanged.
 */
package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowMapCollector(
    private val collector: FlowCollector<Event.Closed.Error>
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // A failed cast throws ClassCastException out of the source's collect.
        collector.emit(value as Event.Closed.Error)
    }
}
