/*
 * Declares a suspending load operation and a separate Flow exposed by source.
 */
package app.async;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface Loader {
    public abstract Object load(Continuation continuation);
    public abstract Flow source();
}
