package app.session4;

import KB.E_2;
import KB.g_2;
import KB.i_2;
import KB.x_2;

import app.sessionid.SessionIdSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * One flow serves as both the sink that receives strings and the source that exposes session ids.
 */
public final class SessionEventBus implements SessionIdSource, SuspendStringSink {
    private final x_2 events;
    private final g_2 sessionId;

    public SessionEventBus() {
        x_2 flow = E_2.b(0, 0, null, 7, null);
        this.events = flow;
        // The session id view wraps the same flow, so whatever emit() sends reaches it.
        this.sessionId = i_2.b(flow);
    }

    @Override
    public Object emit(String str, Continuation continuation) {
        Object emit = this.events.emit(str, continuation);
        // The suspension marker must pass through unchanged so the coroutine can resume; any other
        // result becomes Unit.
        return emit == IntrinsicsKt.f() ? emit : Unit.a;
    }

    @Override
    public g_2 getSessionId() {
        return this.sessionId;
    }
}
