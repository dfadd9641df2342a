/*
 * Maps an order status and an optional cancellation reason to an error string resource id, or to
 * null when no error text applies. Only cancelled orders give a string, and only for the payment,
 * Tabby, Tamara and STC_PAY reasons. Every other status or reason yields null. Neither when has an
 * else branch, so a new TeldaNorStatus or CancellationReason value stops compilation until it is
 * mapped here.
 */
package app.teldanor.ui

import androidx.annotation.StringRes
import app.order5.CancellationReason
import app.order5.TeldaNorStatus
import app.resources.ResourceIds

class TeldaNorMessageMapper {

    @StringRes
    fun resolveErrorMessage(
        teldaNorStatus: TeldaNorStatus,
        reason: CancellationReason?,
    ): Int? {
        return when (teldaNorStatus) {
            TeldaNorStatus.PROCESSING -> null
            TeldaNorStatus.COMPLETED -> null
            TeldaNorStatus.CANCELLED -> when (reason) {
                // A cancellation with no reason shows no error string here; WarningMessageMapper
                // gives it a generic ATTENTION banner instead.
                null -> null
                CancellationReason.PRODUCT_UNAVAILABLE -> null
                CancellationReason.DIGITAL_ORDER_CREATION_FORBIDDEN -> null
                CancellationReason.SERVER_ERROR -> null
                CancellationReason.PAID_ORDER_DELIVERY_FAILED -> null

                // PAYMENT_UNAVAILABLE also gets a warning banner from WarningMessageMapper, so
                // both texts can appear for one order.
                CancellationReason.PAYMENT_FAILED -> ResourceIds.paymentFailedError
                CancellationReason.PAYMENT_UNAVAILABLE -> ResourceIds.paymentUnavailableError

                CancellationReason.TABBY_NOT_APPROVED -> ResourceIds.tabbyNotApprovedError
                CancellationReason.TABBY_LOW_ORDER_AMOUNT -> ResourceIds.tabbyLowOrderAmountError
                CancellationReason.TABBY_HIGH_ORDER_AMOUNT -> ResourceIds.tabbyHighOrderAmountError
                CancellationReason.TABBY_OVERDUE_PAYMENTS -> ResourceIds.tabbyOverduePaymentsError

                CancellationReason.TAMARA_NOT_APPROVED -> ResourceIds.tamaraNotApprovedError
                CancellationReason.TAMARA_LOW_ORDER_AMOUNT -> ResourceIds.tamaraLowOrderAmountError
                CancellationReason.TAMARA_HIGH_ORDER_AMOUNT -> ResourceIds.tamaraHighOrderAmountError

                CancellationReason.STC_PAY_INVALID_PHONE_NUMBER -> ResourceIds.brasaFenInvalidPhoneNumberError
                CancellationReason.STC_PAY_INSUFFICIENT_FUNDS -> ResourceIds.brasaFenInsufficientFundsError
            }
        }
    }

}
