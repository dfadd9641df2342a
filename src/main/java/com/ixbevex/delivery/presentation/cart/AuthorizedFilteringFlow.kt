/*
 * Wraps an upstream flow of auth-state pairs so that collectors see only changes into AUTHORIZED,
 * as filtered by AuthorizedFilterCollector.
 */
package com.ixbevex.delivery.presentation.cart

import app.auth.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthorizedFilteringFlow(
    private val upstream: Flow<Pair<AuthState, AuthState>>
) : Flow<Pair<AuthState, AuthState>> {

    override suspend fun collect(collector: FlowCollector<Pair<AuthState, AuthState>>) {
        // A new filter wraps the collector on each collect call.
        upstream.collect(AuthorizedFilterCollector(collector))
    }
}
