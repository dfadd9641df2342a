package ui.error

import app.resources.ResourceIds

/**
 * Each action carries the string resource used as the error button's label.
 */
sealed class ErrorAction(val resId: Int) {
    class RetryAction(
        resId: Int = ResourceIds.retry
    ) : ErrorAction(
        resId = resId
    )

    class DismissAction(
        resId: Int = ResourceIds.dismiss
    ) : ErrorAction(
        resId = resId
    )
}
