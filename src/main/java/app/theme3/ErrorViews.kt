package app.theme3

import com.ixbevex.coreui.R

import androidx.annotation.StringRes
import app.analytics.events.CheckoutModule
import app.errors.ErrorKind
import com.ixbevex.coreui.views.ErrorView

fun ErrorView.showErrorType(errorType: ErrorKind) {
    // The when is exhaustive, so each ErrorKind must map to one screen. The other show* helpers
    // below are not reachable from here.
    when (errorType) {
        ErrorKind.NO_REGULAR_ORDERS -> showNoRegularOrders()
        ErrorKind.NO_DIGITAL_ORDERS -> showNoSelsaTec()
        ErrorKind.NO_SUBSCRIPTIONS -> showNoSubscriptions()
        ErrorKind.REFERRAL_DISABLED -> showReferralDisabled()
        ErrorKind.NETWORK_ERROR -> showNetworkError()
        ErrorKind.SERVER_ERROR -> showServerError()
        ErrorKind.UNKNOWN_ERROR -> showUnknownError()
    }
}

fun ErrorView.showNoOrders() {
    showError(
        imageRes = R.drawable.no_orders_image,
        titleId = R.string.no_orders_title,
        description = R.string.no_orders_description,
    )
}

fun ErrorView.showNoRegularOrders() {
    showError(
        imageRes = R.drawable.no_regular_orders_image,
        titleId = R.string.empty_orders_title,
        description = R.string.empty_orders_description,
    )
}

/**
 * Digital orders reuse the empty-orders text with a generic image, and only the image differs from
 * regular orders.
 */
fun ErrorView.showNoSelsaTec() {
    showError(
        imageRes = R.drawable.no_content_image,
        titleId = R.string.empty_orders_title,
        description = R.string.empty_orders_description,
    )
}

fun ErrorView.showNoSubscriptions() {
    showError(
        imageRes = R.drawable.no_content_image,
        titleId = R.string.no_subscriptions_title,
        description = R.string.no_subscriptions_description,
    )
}

fun ErrorView.showReferralDisabled() {
    showError(
        imageRes = R.drawable.referral_disabled_image,
        titleId = R.string.referral_disabled_title,
        description = R.string.referral_disabled_description,
    )
}

/**
 * Only this and back-to-cart show a button other than retry; the empty and no-orders states show
 * no button.
 */
fun ErrorView.showBrowseSpecials() {
    showError(
        imageRes = R.drawable.no_content_image,
        titleId = R.string.browse_specials_title,
        description = R.string.browse_specials_description,
        buttonLabel = ActionLabel.BROWSE_OUR_SPECIALS
    )
}

fun ErrorView.showBackToCart() {
    showError(
        imageRes = R.drawable.error_image,
        titleId = R.string.back_to_cart_title,
        description = R.string.back_to_cart_description,
        buttonLabel = ActionLabel.BACK_TO_CART
    )
}

fun ErrorView.showServerError() {
    // Only server and network errors pass a CheckoutModule, which marks which failure showError
    // reports. The unknown error still has a retry button but no module.
    showError(
        imageRes = R.drawable.error_image,
        titleId = R.string.server_error_title,
        description = R.string.server_error_description,
        buttonLabel = ActionLabel.TRY_AGAIN,
        module = CheckoutModule.SERVER
    )
}

fun ErrorView.showUnknownError() {
    showError(
        imageRes = R.drawable.error_image,
        titleId = R.string.unknown_error_title,
        description = R.string.unknown_error_description,
        buttonLabel = ActionLabel.TRY_AGAIN,
    )
}

fun ErrorView.showNetworkError() {
    showError(
        imageRes = R.drawable.network_error_image,
        titleId = R.string.network_error_title,
        description = R.string.network_error_description,
        buttonLabel = ActionLabel.TRY_AGAIN,
        module = CheckoutModule.NETWORK
    )
}

fun ErrorView.showEmptyState() {
    showError(
        imageRes = R.drawable.empty_state_image,
        titleId = R.string.empty_state_title,
        description = R.string.empty_state_description,
    )
}

/**
 * Either text can be overridden; the image is always the no-content one.
 */
fun ErrorView.showErrorMessage(
    @StringRes titleId: Int = R.string.default_error_title,
    @StringRes description: Int = R.string.default_error_description
) {
    showError(
        imageRes = R.drawable.no_content_image,
        titleId = titleId,
        description = description,
    )
}

fun ErrorView.showEmptySearch() {
    showError(
        imageRes = R.drawable.empty_search_image,
        titleId = R.string.empty_search_title,
        description = R.string.empty_search_description,
    )
}
