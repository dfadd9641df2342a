package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow implementation that filters frames based on their destination.
 * Only emits [Event.Frame] events that [StompClient.isForDestination] accepts for the specified destination.
 */
private class FilteredFrameFlow(
    private val source: Flow<Any?>,
    private val client: StompClient,
    private val destination: String
) : Flow<Any?> {

    /**
     * Collection is cold: each collector re-collects the source, and nothing is emitted until a
     * collector subscribes.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { event ->
            if (event is Event.Frame && client.isForDestination(event, destination)) {
                collector.emit(event)
            }
        }
    }

}
