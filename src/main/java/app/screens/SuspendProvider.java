/*
 * Suspending fetch as seen from Java: the result comes back directly or through the passed
 * continuation.
 */
package app.screens;

import kotlin.coroutines.Continuation;

public interface SuspendProvider {
    Object fetch(Continuation continuation);
}
