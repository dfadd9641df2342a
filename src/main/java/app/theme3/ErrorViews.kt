/*
 * Shows error and empty states on ErrorView. Each helper picks an icon, a title and a subtitle
 * resource, and some also pick an action label and an ErrorSource, all passed to showError.
 * showErrorType maps every ErrorKind value onto one of these helpers. The other helpers are public
 * and serve screens that already know their state.
 */
package app.theme3

import com.ixbevex.coreui.R

import androidx.annotation.StringRes
import app.analytics.events.ErrorSource
import app.errors.ErrorKind
import com.ixbevex.coreui.views.ErrorView

fun ErrorView.showErrorType(errorType: ErrorKind) {
    when (errorType) {
        // The regular and digital order kinds share the empty-orders title and subtitle and differ
        // only in icon.
        ErrorKind.NO_REGULAR_ORDERS -> showNoRegularOrders()
        // Digital orders use the generic no-content image.
        ErrorKind.NO_DIGITAL_ORDERS -> showNoSelsaTec()
        ErrorKind.NO_SUBSCRIPTIONS -> showNoSubscriptions()
        ErrorKind.REFERRAL_DISABLED -> showReferralDisabled()
        ErrorKind.NETWORK_ERROR -> showNetworkError()
        ErrorKind.SERVER_ERROR -> showServerError()
        ErrorKind.UNKNOWN_ERROR -> showUnknownError()
    }
}

/**
 * This differs from showNoRegularOrders in both image and text, and ErrorKind does not reach it.
 */
fun ErrorView.showNoOrders() {
    showError(
        icon = R.drawable.no_orders_image,
        title = R.string.no_orders_title,
        subtitle = R.string.no_orders_description,
    )
}

fun ErrorView.showNoRegularOrders() {
    showError(
        icon = R.drawable.no_regular_orders_image,
        title = R.string.empty_orders_title,
        subtitle = R.string.empty_orders_description,
    )
}

fun ErrorView.showNoSelsaTec() {
    showError(
        icon = R.drawable.no_content_image,
        title = R.string.empty_orders_title,
        subtitle = R.string.empty_orders_description,
    )
}

fun ErrorView.showNoSubscriptions() {
    showError(
        icon = R.drawable.no_content_image,
        title = R.string.no_subscriptions_title,
        subtitle = R.string.no_subscriptions_description,
    )
}

/**
 * The no-content image is shared with the subscriptions, digital orders, specials and
 * default-message states.
 */
fun ErrorView.showNoTopUps() {
    showError(
        icon = R.drawable.no_content_image,
        title = R.string.no_top_ups_title,
        subtitle = R.string.no_top_ups_description,
    )
}

fun ErrorView.showReferralDisabled() {
    showError(
        icon = R.drawable.referral_disabled_image,
        title = R.string.referral_disabled_title,
        subtitle = R.string.referral_disabled_description,
    )
}

/**
 * This state and showBackToCart carry their own action labels instead of TRY_AGAIN.
 */
fun ErrorView.showBrowseSpecials() {
    showError(
        icon = R.drawable.no_content_image,
        title = R.string.browse_specials_title,
        subtitle = R.string.browse_specials_description,
        action = ActionLabel.BROWSE_OUR_SPECIALS
    )
}

fun ErrorView.showBackToCart() {
    showError(
        icon = R.drawable.error_image,
        title = R.string.back_to_cart_title,
        subtitle = R.string.back_to_cart_description,
        action = ActionLabel.BACK_TO_CART
    )
}

fun ErrorView.showServerError() {
    // Only server and network errors pass an ErrorSource, which marks which failure showError
    // reports. The unknown error still has a retry button but no module.
    showError(
        icon = R.drawable.error_image,
        title = R.string.server_error_title,
        subtitle = R.string.server_error_description,
        action = ActionLabel.TRY_AGAIN,
        errorSource = ErrorSource.SERVER
    )
}

fun ErrorView.showUnknownError() {
    showError(
        icon = R.drawable.error_image,
        title = R.string.unknown_error_title,
        subtitle = R.string.unknown_error_description,
        action = ActionLabel.TRY_AGAIN,
    )
}

/**
 * The network image is used only here, and the ErrorSource is NETWORK rather than SERVER.
 */
fun ErrorView.showNetworkError() {
    showError(
        icon = R.drawable.network_error_image,
        title = R.string.network_error_title,
        subtitle = R.string.network_error_description,
        action = ActionLabel.TRY_AGAIN,
        errorSource = ErrorSource.NETWORK
    )
}

fun ErrorView.showEmptyState() {
    showError(
        icon = R.drawable.empty_state_image,
        title = R.string.empty_state_title,
        subtitle = R.string.empty_state_description,
    )
}

fun ErrorView.showErrorMessage(
    @StringRes titleId: Int = R.string.default_error_title,
    @StringRes description: Int = R.string.default_error_description
) {
    showError(
        icon = R.drawable.no_content_image,
        title = titleId,
        subtitle = description,
    )
}

/**
 * No action is passed, so this state, like the other empty states, gets no button from this call.
 */
fun ErrorView.showEmptySearch() {
    showError(
        icon = R.drawable.empty_search_image,
        title = R.string.empty_search_title,
        subtitle = R.string.empty_search_description,
    )
}
