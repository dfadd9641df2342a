package app.ui.wallet

import app.theme3.ErrorViews
import com.ixbevex.coreui.views.ErrorView
import java.io.IOException

/**
 * Each constant carries the ErrorViews call that configures an ErrorView for that state.
 */
enum class ErrorState(private val binder: (ErrorView) -> Unit) {
    SERVER_ERROR({ ErrorViews.showServerError(it) }),
    NETWORK_ERROR({ ErrorViews.showNetworkError(it) }),
    NO_SUBSCRIPTIONS({ ErrorViews.showNoSubscriptions(it) }),
    NO_TOP_UPS({ ErrorViews.showBrowseSpecials(it) });

    fun bindView(errorView: ErrorView) {
        binder(errorView)
    }

    companion object {
        /**
         * IOException maps to NETWORK_ERROR; any other throwable maps to SERVER_ERROR.
         */
        fun fromThrowable(throwable: Throwable): ErrorState {
            return when (throwable) {
                is IOException -> NETWORK_ERROR
                else -> SERVER_ERROR
            }
        }
    }
}
