/*
 * Declares a readiness check written as a Kotlin coroutine-style call that takes a Continuation
 * and returns an Object.
 */
package app.action2;

import kotlin.coroutines.Continuation;

public interface ReadinessChecker {
    Object check(Continuation continuation);
}
