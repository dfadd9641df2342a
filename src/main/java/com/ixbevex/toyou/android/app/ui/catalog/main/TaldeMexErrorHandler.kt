/*
 * Sorts a failure into one of three callbacks: the location-lookup exception calls
 * onCantFindLocationByCoordinates, UnknownHostException calls onNetworkError, and anything else,
 * null included, calls onServerError. Only that last branch passes the throwable on to
 * errorHandler.proceed, and only when it is non-null.
 */
package com.ixbevex.toyou.android.app.ui.catalog.main

import com.ixbevex.coreui.ui.ErrorHandler
import java.net.UnknownHostException

class TaldeMexErrorHandler(
    private val errorHandler: ErrorHandler,
    private val onNetworkError: (() -> Unit),
    private val onServerError: (() -> Unit),
    private val onCantFindLocationByCoordinates: (() -> Unit)
) {

    fun handleError(tag: String, throwable: Throwable?) {
        when (throwable) {
            is TaldeMexErrorHandler.InternalException.CantFindLocationByCoordinates -> onCantFindLocationByCoordinates.invoke()
            is UnknownHostException -> onNetworkError.invoke()
            else -> {
                onServerError.invoke()
                throwable?.apply { errorHandler.proceed(this) }
            }
        }
    }

    sealed class InternalException : RuntimeException() {
        class CantFindLocationByCoordinates : InternalException()
    }
}
