/*
 * Bridges session id emissions to collectors: emit pushes a String into a MutableSharedFlow, and
 * getSessionId returns a read-only shared view of that same flow.
 */
package app.session4;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sessionid.SessionIdSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SessionEventBus implements SessionIdSource, SuspendStringSink {
    private final MutableSharedFlow events;
    private final Flow sessionId;

    public SessionEventBus() {
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7, null);
        this.events = flow;
        // asSharedFlow hides emit, so anyone holding sessionId can only collect from it.
        this.sessionId = FlowKt.asSharedFlow(flow);
    }

    @Override
    public Object emit(String value, Continuation continuation) {
        Object result = this.events.emit(value, continuation);
        // Passes the suspension marker back so the caller suspends when the flow does; otherwise
        // emit has finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Flow getSessionId() {
        return this.sessionId;
    }
}
