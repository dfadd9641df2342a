package events;

import KB.C_2;
import KB.E_2;
import KB.i_2;
import KB.x_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import liveactivity.LiveActivityNotificationEventsRelay;
import notification.LiveActivityNotificationEvent;

/**
 * Relays live-activity notification events through one in-memory shared flow; every collector of
 * getFlow sees the same emissions.
 */
public final class EventEmitter implements LiveActivityNotificationEventsRelay {

    // Shared flow created with all default settings (mask 7)
    private final x_2 sharedFlow =
            E_2.b(0, 0, null, 7, null);

    /**
     * Read-only view of the shared flow, so collectors cannot emit into it.
     */
    private final C_2 flow =
            i_2.b(sharedFlow);

    @Override
    public Object emit(LiveActivityNotificationEvent event, Continuation continuation) {
        Object result = sharedFlow.emit(event, continuation);
        // Emission suspended: hand the suspension marker back to the caller
        if (result == IntrinsicsKt.f()) {
            return result;
        }
        // Emission finished without suspending, so the call completes with Unit.
        return Unit.a;
    }

    @Override
    public C_2 getFlow() {
        return flow;
    }
}
