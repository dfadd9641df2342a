package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow implementation that transforms connection events into Result objects.
 * Converts every connection event into a success Result object.
 *
 */
private class ConnectResultFlow(private val source: Flow<Event>) : Flow<Result<Unit>> {

    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        // The event's content is ignored, and every upstream event yields one
        // Result.success(Unit), including duplicates.
        source.collect { collector.emit(Result.success(Unit)) }
    }

}
