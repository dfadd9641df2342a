/*
 * Requests a token for a string through a coroutine Continuation, and exposes getScope.
 */
package app.payment.api;

import flow.Flow3;

import kotlin.coroutines.Continuation;

public interface TokenProvider {
    Object requestToken(String str, Continuation continuation);

    Flow3 getScope();
}
