package app.store;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style key/value store in which each method takes a Continuation and returns its result
 * or a suspension marker.
 */
public interface AsyncStore {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object findByKey(String str, Continuation<? super String> continuation);

    /**
     * Removes entries older than the given timestamp j.
     */
    Object deleteBefore(long j, Continuation<? super Unit> continuation);

    Object put(String str, String str2, Continuation<? super Unit> continuation);

    Object remove(String str, Continuation<? super Unit> continuation);
}
