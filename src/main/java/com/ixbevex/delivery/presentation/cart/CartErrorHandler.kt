/*
 * Handles a failed cart load. A server error keeps the content visible, an I/O error hides it, and
 * any other error goes to the presenter's general error handler.
 */
package com.ixbevex.delivery.presentation.cart

import com.ixbevex.coreentity.entity.exception.ServerError
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class CartErrorHandler(
    private val presenter: ShoppingCartPresenter
) {

    suspend fun handleError(
        collector: FlowCollector<*>,
        error: Throwable
    ) {
        if (error is ServerError) {
            presenter.viewState.showContent()
        } else if (error is IOException) {
            presenter.viewState.hideContent()
        } else {
            presenter.errorHandler.proceed(error)
        }
        // This runs after every branch, so the pay-now manager learns of each failure.
        presenter.payNowManager.onCartLoadFailed()
    }
}
