/*
 * Relays live-activity notification events through one hot shared flow. emit pushes into the
 * mutable flow, and getFlow hands out a read-only view of that same flow. With no replay and no
 * extra buffer, an event emitted while nothing collects is not kept.
 */
package events;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import liveactivity.LiveActivityNotificationEventsRelay;
import notification.LiveActivityNotificationEvent;

public final class EventEmitter implements LiveActivityNotificationEventsRelay {

    // Shared flow created with all default settings (mask 7)
    private final MutableSharedFlow sharedFlow =
            SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7, null);

    /**
     * Wraps the same flow, so collectors see every emit but cannot emit through this reference.
     */
    private final SharedFlow flow =
            FlowKt.asSharedFlow(sharedFlow);

    @Override
    public Object emit(LiveActivityNotificationEvent event, Continuation continuation) {
        Object result = sharedFlow.emit(event, continuation);
        // Emission suspended: hand the suspension marker back to the caller
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // The emit finished without suspending, so the Unit result the Kotlin caller expects is
        // returned.
        return Unit.INSTANCE;
    }

    @Override
    public SharedFlow getFlow() {
        return flow;
    }
}
