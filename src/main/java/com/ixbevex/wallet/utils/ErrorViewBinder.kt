/*
 * Pairs each error state with the ErrorView call that displays it. fromException picks a state
 * from a throwable: any IOException, subclasses included, gives NETWORK_ERROR, and every other
 * throwable gives SERVER_ERROR.
 */
package com.ixbevex.wallet.utils

import com.ixbevex.coreui.views.ErrorView
import app.theme3.showNetworkError
import app.theme3.showNoSubscriptions
import app.theme3.showNoTopUps
import app.theme3.showServerError
import java.io.IOException

enum class ErrorViewBinder(private val binder: (errorView: ErrorView) -> Unit) {

    SERVER_ERROR ({ errorView -> errorView.showServerError() }),
    NETWORK_ERROR ({ errorView -> errorView.showNetworkError() }),

    NO_SUBSCRIPTIONS ({ errorView -> errorView.showNoSubscriptions() }),
    NO_TOP_UPS ({ errorView -> errorView.showNoTopUps() });

    fun bindView(errorView: ErrorView) {
        binder.invoke(errorView)
    }

    companion object {

        /**
         * NO_SUBSCRIPTIONS and NO_TOP_UPS are never returned here; they must be chosen by name.
         */
        fun fromException(throwable: Throwable): ErrorViewBinder {
            return when(throwable) {
                is IOException -> ErrorViewBinder.NETWORK_ERROR
                else -> ErrorViewBinder.SERVER_ERROR
            }
        }

    }

}
