/*
 * Contract for one suspending sync step, called from coroutines with a Continuation.
 */
package schedule;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Synchronizer {

  Object sync(Continuation<? super Unit> continuation);
}
