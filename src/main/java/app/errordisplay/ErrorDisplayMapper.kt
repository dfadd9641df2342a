/*
 * Turns each error kind into the static stub state that a screen shows in its place. Server and
 * network errors come from the StubState factory methods, and every other kind builds its own
 * StaticState from core UI drawable and string resources.
 */
package app.errordisplay

import com.ixbevex.coreui.R

import app.errors.ErrorKind
import app.retry.RetryAction
import app.retry.StubState

class ErrorDisplayMapper {

    fun toErrorDisplay(errorDisplayType: ErrorKind): StubState.StaticState {
        // This when is used as an expression with no else branch, so it must cover every ErrorKind
        // value, and adding a new kind fails compilation until a branch is added here.
        return when (errorDisplayType) {
            ErrorKind.SERVER_ERROR -> StubState.serverError()
            ErrorKind.NETWORK_ERROR -> StubState.networkError()
            ErrorKind.NO_REGULAR_ORDERS -> StubState.StaticState(
                imageResId = R.drawable.no_orders,
                titleResId = R.string.no_orders_title,
                messageResId = R.string.no_orders_message
            )
            // Uses the same title and message as regular orders and differs only in the image,
            // which the subscriptions branch reuses.
            ErrorKind.NO_DIGITAL_ORDERS -> StubState.StaticState(
                imageResId = R.drawable.no_digital_items,
                titleResId = R.string.no_orders_title,
                messageResId = R.string.no_orders_message
            )
            ErrorKind.NO_SUBSCRIPTIONS -> StubState.StaticState(
                imageResId = R.drawable.no_digital_items,
                titleResId = R.string.no_subscriptions_title,
                messageResId = R.string.no_subscriptions_message
            )
            ErrorKind.REFERRAL_DISABLED -> StubState.StaticState(
                imageResId = R.drawable.referral_disabled,
                titleResId = R.string.referral_disabled_title,
                messageResId = R.string.referral_disabled_message
            )
            // Of the states built in this method, only this one sets a retry action, which offers
            // a try-again option.
            ErrorKind.UNKNOWN_ERROR -> StubState.StaticState(
                imageResId = R.drawable.unknown_error,
                titleResId = R.string.unknown_error_title,
                messageResId = R.string.unknown_error_message,
                retryAction = RetryAction.TRY_AGAIN
            )
        }
    }
}
