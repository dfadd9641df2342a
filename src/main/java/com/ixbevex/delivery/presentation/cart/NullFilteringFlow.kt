/*
 * Wraps an upstream flow of auth-state pairs so that each collector receives them through a
 * NullFilterCollector.
 */
package com.ixbevex.delivery.presentation.cart

import app.auth.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullFilteringFlow(
    private val upstream: Flow<Pair<AuthState, AuthState>>
) : Flow<Pair<AuthState, AuthState>> {

    override suspend fun collect(collector: FlowCollector<Pair<AuthState, AuthState>>) {
        upstream.collect(NullFilterCollector(collector))
    }
}
