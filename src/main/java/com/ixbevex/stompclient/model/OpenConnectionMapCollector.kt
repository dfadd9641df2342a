/*
 * Turns each event into a Result. Error closures become failures that carry a StompException, and
 * every other event becomes a success.
 */
package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import com.ixbevex.stompclient.utils.StompException
import kotlinx.coroutines.flow.FlowCollector

class OpenConnectionMapCollector(
    private val collector: FlowCollector<Result<Unit>>
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // Other's message is copied into StompException.Error. Any non-error event, Event.Open
        // included, yields Result.success(Unit).
        collector.emit(
            when (value) {
                is Event.Closed.Error.Connection -> Result.failure(StompException.Connection())
                is Event.Closed.Error.Other -> Result.failure(StompException.Error(value.message))
                else -> Result.success(Unit)
            }
        )
    }
}
