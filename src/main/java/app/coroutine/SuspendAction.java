/*
 * Suspending callback that acts on a FinalOrderState and completes with Unit.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.checkout.model2.FinalOrderState;

public interface SuspendAction {
    Object execute(FinalOrderState action, Continuation<? super Unit> continuation);
}
