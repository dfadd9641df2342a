/*
 * Asynchronous user and account operations written in the Kotlin suspend calling style. Each
 * method takes a Continuation as its last argument and returns Object, which is either the result
 * or the coroutine suspension marker.
 */
package app.service;

import com.ixbevex.coreentity.entity.geo.Location;

import kotlin.coroutines.Continuation;

public interface UserService {
    Object clearSession(Continuation continuation);

    Object deleteAccount(Continuation continuation);

    Object fetchAddresses(Continuation continuation);

    Object fetchBalance(Continuation continuation);

    Object fetchHistory(Continuation continuation);

    Object fetchOrder(String str, Continuation continuation);

    Object fetchProfile(String str, Continuation continuation);

    Object fetchSettings(Continuation continuation);

    Object logout(Continuation continuation);

    Object refreshToken(Continuation continuation);

    /**
     * Takes a point string and a Location together with the continuation.
     */
    Object updateLocation(String point, Location loc, Continuation continuation);
}
