/*
 * Contract for a signal source: collect getFlow, and call emit from a coroutine to send.
 */
package contacts;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventSource {

  Flow getFlow();

  Object emit(Continuation<? super Unit> continuation);
}
