package app.errors

import com.ixbevex.coreentity.entity.exception.ServerError
import java.io.IOException

/**
 * What an error screen shows: one of the empty states, or the kind of a failed load.
 */
enum class ErrorKind {
    NO_REGULAR_ORDERS,
    NO_DIGITAL_ORDERS,
    NO_SUBSCRIPTIONS,
    REFERRAL_DISABLED,
    NETWORK_ERROR,
    SERVER_ERROR,
    UNKNOWN_ERROR;

    companion object {
        /**
         * IOException (no connection) maps to NETWORK_ERROR, an error the server reported to
         * SERVER_ERROR, anything else to UNKNOWN_ERROR.
         */
        fun fromThrowable(throwable: Throwable): ErrorKind = when (throwable) {
            is IOException -> NETWORK_ERROR
            is ServerError -> SERVER_ERROR
            else -> UNKNOWN_ERROR
        }
    }
}
