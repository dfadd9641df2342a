/*
 * Error-screen button actions, each carrying a string resource label, defaulting to retry or
 * dismiss.
 */
package ui.error

import com.ixbevex.coreui.R


sealed class ErrorAction(val resId: Int) {
    class RetryAction(
        resId: Int = R.string.retry
    ) : ErrorAction(
        resId = resId
    )

    class DismissAction(
        resId: Int = R.string.dismiss
    ) : ErrorAction(
        resId = resId
    )
}
