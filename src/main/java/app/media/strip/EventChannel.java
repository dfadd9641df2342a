/*
 * Wraps a Kotlin MutableSharedFlow of item lists: producers call send from a coroutine, and
 * collectors read through the read-only flow.
 */
package app.media.strip;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EventChannel {
    private final MutableSharedFlow channel;
    private final SharedFlow flow;

    public EventChannel() {
        // Zero replay, zero extra buffer and SUSPEND overflow make send wait until every current
        // subscriber takes the list; a list sent with no subscribers is dropped.
        MutableSharedFlow mutableFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.channel = mutableFlow;
        // asSharedFlow hides emit, so outside code can only collect.
        this.flow = FlowKt.asSharedFlow(mutableFlow);
    }

    public final Object send(List items, Continuation continuation) {
        Object result = this.channel.emit(items, continuation);
        // Passes the COROUTINE_SUSPENDED marker through so the caller suspends; otherwise it
        // reports completion with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final SharedFlow getFlow() {
        return this.flow;
    }
}
