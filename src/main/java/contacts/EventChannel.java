package contacts;

import KB.E_2;
import KB.g_2;
import KB.x_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EventChannel implements EventSource {

  private final x_2 channel = E_2.b(0,0,null,7, null);
  private final g_2 flow = this.channel;

  @Override
  public g_2 getFlow() {
    return this.flow;
  }

  /**
   * Add a value to the flow.
   */
  @Override
  public Object emit(Continuation<? super Unit> $completion) {
    // Passes the suspended marker through unchanged so the caller suspends; any other result
    // completes immediately with Unit.
    Object result = this.channel.emit(Unit.INSTANCE, $completion);
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
