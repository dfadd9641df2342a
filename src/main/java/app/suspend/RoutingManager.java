/*
 * Takes a continuation for a Unit result and returns Object, the shape Java sees for a Kotlin
 * suspending call.
 */
package app.suspend;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RoutingManager {
    Object run(Continuation<? super Unit> task);
}
