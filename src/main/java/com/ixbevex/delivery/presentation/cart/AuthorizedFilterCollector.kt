/*
 * Forwards an auth-state pair downstream only when it marks a change into AUTHORIZED, and drops
 * every other pair.
 */
package com.ixbevex.delivery.presentation.cart

import app.auth.AuthState
import kotlinx.coroutines.flow.FlowCollector

class AuthorizedFilterCollector(
    private val downstream: FlowCollector<Pair<AuthState, AuthState>>
) : FlowCollector<Pair<AuthState, AuthState>> {

    override suspend fun emit(value: Pair<AuthState, AuthState>) {
        // A pair of (AUTHORIZED, AUTHORIZED) fails the first check and is dropped.
        if (value.first != AuthState.AUTHORIZED && value.second == AuthState.AUTHORIZED) {
            downstream.emit(value)
        }
    }
}
