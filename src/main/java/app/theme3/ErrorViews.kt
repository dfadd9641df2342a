package app.theme3

import androidx.annotation.StringRes
import app.analytics.events.CheckoutModule
import app.errors.ErrorKind
import app.resources.DrawableIds
import app.resources.ResourceIds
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
        imageRes = DrawableIds.noOrdersImage,
        titleId = ResourceIds.noOrdersTitle,
        description = ResourceIds.noOrdersDescription,
    )
}

fun ErrorView.showNoRegularOrders() {
    showError(
        imageRes = DrawableIds.noRegularOrdersImage,
        titleId = ResourceIds.emptyOrdersTitle,
        description = ResourceIds.emptyOrdersDescription,
    )
}

/**
 * Digital orders reuse the empty-orders text with a generic image, and only the image differs from
 * regular orders.
 */
fun ErrorView.showNoSelsaTec() {
    showError(
        imageRes = DrawableIds.noContentImage,
        titleId = ResourceIds.emptyOrdersTitle,
        description = ResourceIds.emptyOrdersDescription,
    )
}

fun ErrorView.showNoSubscriptions() {
    showError(
        imageRes = DrawableIds.noContentImage,
        titleId = ResourceIds.noSubscriptionsTitle,
        description = ResourceIds.noSubscriptionsDescription,
    )
}

fun ErrorView.showReferralDisabled() {
    showError(
        imageRes = DrawableIds.referralDisabledImage,
        titleId = ResourceIds.referralDisabledTitle,
        description = ResourceIds.referralDisabledDescription,
    )
}

/**
 * Only this and back-to-cart show a button other than retry; the empty and no-orders states show
 * no button.
 */
fun ErrorView.showBrowseSpecials() {
    showError(
        imageRes = DrawableIds.noContentImage,
        titleId = ResourceIds.browseSpecialsTitle,
        description = ResourceIds.browseSpecialsDescription,
        buttonLabel = ActionLabel.BROWSE_OUR_SPECIALS
    )
}

fun ErrorView.showBackToCart() {
    showError(
        imageRes = DrawableIds.errorImage,
        titleId = ResourceIds.backToCartTitle,
        description = ResourceIds.backToCartDescription,
        buttonLabel = ActionLabel.BACK_TO_CART
    )
}

fun ErrorView.showServerError() {
    // Only server and network errors pass a CheckoutModule, which marks which failure showError
    // reports. The unknown error still has a retry button but no module.
    showError(
        imageRes = DrawableIds.errorImage,
        titleId = ResourceIds.serverErrorTitle,
        description = ResourceIds.serverErrorDescription,
        buttonLabel = ActionLabel.TRY_AGAIN,
        module = CheckoutModule.SERVER
    )
}

fun ErrorView.showUnknownError() {
    showError(
        imageRes = DrawableIds.errorImage,
        titleId = ResourceIds.unknownErrorTitle,
        description = ResourceIds.unknownErrorDescription,
        buttonLabel = ActionLabel.TRY_AGAIN,
    )
}

fun ErrorView.showNetworkError() {
    showError(
        imageRes = DrawableIds.networkErrorImage,
        titleId = ResourceIds.networkErrorTitle,
        description = ResourceIds.networkErrorDescription,
        buttonLabel = ActionLabel.TRY_AGAIN,
        module = CheckoutModule.NETWORK
    )
}

fun ErrorView.showEmptyState() {
    showError(
        imageRes = DrawableIds.emptyStateImage,
        titleId = ResourceIds.emptyStateTitle,
        description = ResourceIds.emptyStateDescription,
    )
}

/**
 * Either text can be overridden; the image is always the no-content one.
 */
fun ErrorView.showErrorMessage(
    @StringRes titleId: Int = ResourceIds.defaultErrorTitle,
    @StringRes description: Int = ResourceIds.defaultErrorDescription
) {
    showError(
        imageRes = DrawableIds.noContentImage,
        titleId = titleId,
        description = description,
    )
}

fun ErrorView.showEmptySearch() {
    showError(
        imageRes = DrawableIds.emptySearchImage,
        titleId = ResourceIds.emptySearchTitle,
        description = ResourceIds.emptySearchDescription,
    )
}
