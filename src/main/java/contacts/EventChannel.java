/*
 * Broadcasts Unit signals to whoever is collecting a shared flow that keeps no replay and no
 * buffer.
 */
package contacts;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EventChannel implements EventSource {

  /**
   * With zero replay and zero extra buffer, emit suspends until all current subscribers take the
   * value, and a value sent while nobody collects is dropped, not queued.
   */
  private final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
  private final Flow flow = this.channel;

  @Override
  public Flow getFlow() {
    return this.flow;
  }

  /**
   * Add a value to the flow.
   */
  @Override
  public Object emit(Continuation<? super Unit> continuation) {
    Object result = this.channel.emit(Unit.INSTANCE, continuation);
    // Passes the suspension marker through when emit suspended; otherwise reports completion as
    // Unit.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
