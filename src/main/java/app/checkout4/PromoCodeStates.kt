/*
 * Turns applied promo code info into a UI state: no info means dismissed, an error becomes a
 * failure with a message, and anything else counts as applied.
 */
package app.checkout4

import app.base2.PromoCodeState
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo

internal fun AppliedPromoCodeInfo?.mapPromoCode(
    errorHandler: ErrorHandler
): PromoCodeState = when {
    this == null -> PromoCodeState.Dismissed
    // A null message from the handler becomes an empty string, so the Failure state always carries
    // non-null text.
    error != null -> PromoCodeState.Failure(
        code = code,
        message = errorHandler.getMessage(
            ServerError.Common(error)
        ).orEmpty()
    )
    else -> PromoCodeState.Applied(this)
}
