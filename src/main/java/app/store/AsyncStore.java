/*
 * Key-value store whose methods take a Kotlin Continuation and return Object, so Kotlin callers
 * see suspend functions. findByKey resumes with a String.
 */
package app.store;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AsyncStore {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object findByKey(String key, Continuation<? super String> continuation);

    /**
     * Removes entries older than the given timestamp.
     */
    Object deleteBefore(long timestamp, Continuation<? super Unit> continuation);

    Object put(String key, String value, Continuation<? super Unit> continuation);

    Object remove(String key, Continuation<? super Unit> continuation);
}
