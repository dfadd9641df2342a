/*
 * Forwards Event.Open and Event.Closed.Error values to the wrapped collector and silently drops
 * every other event.
 */
package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import kotlinx.coroutines.flow.FlowCollector

class OpenConnectionFilterCollector(
    private val collector: FlowCollector<Event>
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // The parent-type check lets each Event.Closed.Error subtype through.
        if (value is Event.Open || value is Event.Closed.Error) {
            collector.emit(value)
        }
    }
}
