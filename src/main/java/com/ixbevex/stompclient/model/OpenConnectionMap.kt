package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the connection open and closed by error into [Result] object.
 */
class OpenConnectionMap(
    private val source: Flow<Event>
) : Flow<Result<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        // Relies on OpenConnectionFilter upstream, otherwise every non-error event becomes a
        // success.
        source.collect(OpenConnectionMapCollector(collector))
    }
}
