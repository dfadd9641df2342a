package app.media.strip;

import KB.C_2;
import KB.E_2;
import KB.i_2;
import KB.x_2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EventChannel {
    private final x_2 channel;
    private final C_2 flow;

    public EventChannel() {
        // Creates the mutable flow with all-default arguments (mask 7), so nothing is replayed to
        // late subscribers.
        x_2 mutableFlow = E_2.b(0, 0, null, 7, null);
        this.channel = mutableFlow;
        // Exposes a read-only view so only send() can emit.
        this.flow = i_2.b(mutableFlow);
    }

    /**
     * Suspends while collectors are busy; returns COROUTINE_SUSPENDED to the caller, or Unit when
     * emission finished at once.
     */
    public final Object send(List list, Continuation continuation) {
        Object emit = this.channel.emit(list, continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    public final C_2 getFlow() {
        return this.flow;
    }
}
