/*
 * Maps failures to error screens and configures an ErrorView for each.
 */
package app.ui.wallet

import app.theme3.showBrowseSpecials
import app.theme3.showNetworkError
import app.theme3.showNoSubscriptions
import app.theme3.showServerError
import com.ixbevex.coreui.views.ErrorView
import java.io.IOException

/**
 * Each constant carries the ErrorViews.kt call that configures an ErrorView for that state.
 */
enum class ErrorState(private val binder: (ErrorView) -> Unit) {
    SERVER_ERROR({ it.showServerError() }),
    NETWORK_ERROR({ it.showNetworkError() }),
    NO_SUBSCRIPTIONS({ it.showNoSubscriptions() }),
    NO_TOP_UPS({ it.showBrowseSpecials() });

    fun bindView(errorView: ErrorView) {
        binder(errorView)
    }

    companion object {
        /**
         * Only IOException and its subclasses map to NETWORK_ERROR; every other Throwable maps to
         * SERVER_ERROR, and NO_SUBSCRIPTIONS and NO_TOP_UPS are never returned here.
         */
        fun fromThrowable(throwable: Throwable): ErrorState {
            return when (throwable) {
                is IOException -> NETWORK_ERROR
                else -> SERVER_ERROR
            }
        }
    }
}
