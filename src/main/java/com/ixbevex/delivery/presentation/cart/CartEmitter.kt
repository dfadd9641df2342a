package com.ixbevex.delivery.presentation.cart

import app.auth.AuthState
import kotlinx.coroutines.flow.FlowCollector

class CartEmitter(
    private val presenter: ShoppingCartPresenter
) : FlowCollector<Pair<AuthState, AuthState>> {

    /**
     * Ignores the pair's values; every arrival pushes null to merchantIdSubject.
     */
    suspend fun forwardPair(it: Pair<AuthState, AuthState>) {
        presenter.merchantIdSubject.emit(null)
    }

    override suspend fun emit(value: Pair<AuthState, AuthState>) = forwardPair(value)
}
