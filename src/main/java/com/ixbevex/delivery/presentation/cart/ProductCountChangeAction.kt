/*
 * Applies a cart change for one item id. When isRemoved is set it clears the merchant's items;
 * otherwise it removes the cart item. It logs whether the change succeeded or failed.
 */
package com.ixbevex.delivery.presentation.cart

import kotlinx.coroutines.CoroutineScope
import logging.Logger

class ProductCountChangeAction(
    private val presenter: ShoppingCartPresenter,
    private val isRemoved: Boolean,
    private val cartItemId: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            if (isRemoved) {
                presenter.cartModificationInteractor.clearMerchantItems(cartItemId)
            } else {
                presenter.cartModificationInteractor.removeCartItem(cartItemId)
            }
            Logger.v("onChangeProductCountClicked succeeded")
        } catch (error: Throwable) {
            // Cancellation is rethrown so the coroutine still stops. Catching it here would report
            // a cancelled scope as an error.
            if (error is kotlin.coroutines.cancellation.CancellationException) {
                throw error
            }
            Logger.e(error, "onChangeProductCountClicked failed")
            presenter.errorHandler.proceed(error)
        }
    }
}
