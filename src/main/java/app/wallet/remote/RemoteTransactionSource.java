/*
 * Fetches transactions, latest or by query string, through Kotlin coroutine continuations.
 */
package app.wallet.remote;

import kotlin.coroutines.Continuation;

public interface RemoteTransactionSource {
    Object fetchLatest(Continuation continuation);

    Object fetchByQuery(String query, Continuation continuation);
}
