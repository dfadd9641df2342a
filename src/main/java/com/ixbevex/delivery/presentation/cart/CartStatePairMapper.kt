package com.ixbevex.delivery.presentation.cart

import app.auth.AuthState

/**
 * Chaining combine gives a sliding window of the last two auth states.
 */
class CartStatePairMapper {

    // Moves the previous current state into the first slot and stores the new one as second.
    suspend fun combine(
        pair: Pair<AuthState, AuthState>,
        currentAuth: AuthState
    ) = Pair(pair.second, currentAuth)
}
