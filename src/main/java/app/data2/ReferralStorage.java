/*
 * Referral storage with suspending clear and fetch-by-string calls, plus an observable Flow.
 */
package app.data2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface ReferralStorage {
    Object clear(Continuation src);

    Object fetch(String src, Continuation continuation);

    Flow getFlow();
}
