/*
 * Forwards an auth-state pair downstream only when its first slot is not null, and drops it
 * otherwise.
 */
package com.ixbevex.delivery.presentation.cart

import app.auth.AuthState
import kotlinx.coroutines.flow.FlowCollector

class NullFilterCollector(
    private val downstream: FlowCollector<Pair<AuthState, AuthState>>
) : FlowCollector<Pair<AuthState, AuthState>> {

    override suspend fun emit(value: Pair<AuthState, AuthState>) {
        if (value.first != null) {
            downstream.emit(value)
        }
    }
}
