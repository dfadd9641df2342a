/*
 * Suspending receiver of String values; SessionEventBus implements it.
 */
package app.session4;

import kotlin.coroutines.Continuation;

public interface SuspendStringSink {

    Object emit(String value, Continuation continuation);
}
