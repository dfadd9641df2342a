/*
 * Collects cart results into CartStateConsumer. catch sends an upstream failure to
 * CartErrorHandler, and the flow then ends instead of rethrowing.
 */
package com.ixbevex.delivery.presentation.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class CartStateObserver(
    private val presenter: ShoppingCartPresenter,
    private val cartState: Flow<ShoppingCartPresenter.CartResult>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val errorHandler = CartErrorHandler(presenter)
        cartState
            .catch { errorHandler.handleError(this, it) }
            .collect(CartStateConsumer(presenter))
    }
}
