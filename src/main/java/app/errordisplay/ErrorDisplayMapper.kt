package app.errordisplay

import app.errors.ErrorKind
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.retry.RetryAction
import app.retry.StubState

/**
 * Maps each ErrorKind to the stub shown in place of content; adding an ErrorKind value makes the
 * exhaustive when fail to compile until it gets a branch here.
 */
class ErrorDisplayMapper {

    fun toErrorDisplay(errorDisplayType: ErrorKind): StubState.StaticState {
        return when (errorDisplayType) {
            ErrorKind.SERVER_ERROR -> StubState.serverError()
            ErrorKind.NETWORK_ERROR -> StubState.networkError()
            ErrorKind.NO_REGULAR_ORDERS -> StubState.StaticState(
                imageResId = DrawableIds.noOrders,
                titleResId = ResourceIds.noOrdersTitle,
                messageResId = ResourceIds.noOrdersMessage
            )
            // Digital orders reuse the regular no-orders title and message and differ only in the
            // image, which is shared with subscriptions.
            ErrorKind.NO_DIGITAL_ORDERS -> StubState.StaticState(
                imageResId = DrawableIds.noDigitalItems,
                titleResId = ResourceIds.noOrdersTitle,
                messageResId = ResourceIds.noOrdersMessage
            )
            ErrorKind.NO_SUBSCRIPTIONS -> StubState.StaticState(
                imageResId = DrawableIds.noDigitalItems,
                titleResId = ResourceIds.noSubscriptionsTitle,
                messageResId = ResourceIds.noSubscriptionsMessage
            )
            ErrorKind.REFERRAL_DISABLED -> StubState.StaticState(
                imageResId = DrawableIds.referralDisabled,
                titleResId = ResourceIds.referralDisabledTitle,
                messageResId = ResourceIds.referralDisabledMessage
            )
            // Only the unknown error branch built here sets a retry action; the other static stubs
            // built in this function carry none.
            ErrorKind.UNKNOWN_ERROR -> StubState.StaticState(
                imageResId = DrawableIds.unknownError,
                titleResId = ResourceIds.unknownErrorTitle,
                messageResId = ResourceIds.unknownErrorMessage,
                retryAction = RetryAction.TRY_AGAIN
            )
        }
    }
}
