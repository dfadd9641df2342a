/*
 * Broadcasts SearchParam events through a shared flow to everyone collecting getEvents at the
 * moment of emission. With no replay, a collector that starts later misses earlier events, and an
 * event emitted while nobody collects is lost.
 */
package app.events4;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class DefaultEventBus implements EventBus {
   private final MutableSharedFlow events;
   /**
    * Read-only view of the same flow, so collectors can observe events but cannot emit through it.
    */
   private final Flow eventFlow;

   public DefaultEventBus() {
      // No replay; up to 16 buffered events, the oldest dropped when full.
      MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow$default(0, 16, BufferOverflow.DROP_OLDEST, 1, null);
      this.events = sharedFlow;
      this.eventFlow = FlowKt.asSharedFlow(sharedFlow);
   }

   @Override
   public Flow getEvents() {
      return this.eventFlow;
   }

   @Override
   public Object emit(SearchParam event, Continuation continuation) {
      Object result = this.events.emit(event, continuation);
      // Passes the suspension marker through if emit suspends; otherwise it reports completion as
      // Unit. Under DROP_OLDEST, emit does not suspend.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
