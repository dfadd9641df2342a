package app.data2;

import KB.g_2;

import kotlin.coroutines.Continuation;

/**
 * These are Kotlin suspend functions seen from Java, with the continuation passed last.
 */
public interface ReferralStorage {
    Object clear(Continuation src);

    Object fetch(String src, Continuation continuation);

    g_2 getFlow();
}
