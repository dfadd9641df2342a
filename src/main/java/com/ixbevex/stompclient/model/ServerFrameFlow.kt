package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.Event
import com.ixbevex.stompclient.entity.ServerFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow implementation that transforms Event.Frame events into ServerFrame objects.
 *
 * ## Transformation Logic
 * - Casts each event to Event.Frame
 * - Emits the frame's ServerFrame object for further processing
 */
private class ServerFrameFlow(private val source: Flow<Any?>) : Flow<ServerFrame> {

    /**
     * Assumes the source is already filtered to frames, since any other value makes the cast throw
     * ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<ServerFrame>) {
        // Only the wrapped serverFrame is emitted, so the event wrapper never reaches downstream
        // collectors.
        source.collect { event -> collector.emit((event as Event.Frame).serverFrame) }
    }

}
