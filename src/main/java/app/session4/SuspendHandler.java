/*
 * Java view of a suspending action that takes no arguments and returns an Object.
 */
package app.session4;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {

    Object execute(Continuation continuation);
}
