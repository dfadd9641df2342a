/*
 * Maps an order status and an optional cancellation reason to a warning banner state: its type,
 * message string resource and accent ThemeVariant. It returns null when no banner applies.
 * Processing and completed orders always get an INFORMATION banner. Cancelled orders pick a banner
 * by reason, and most reasons that TeldaNorMessageMapper turns into an error string return null
 * here. Neither when has an else branch, so a new status or reason must be handled here before the
 * code compiles.
 */
package app.teldanor.ui

import app.teldanor.ui.WarningMessageState.WarningType
import app.order5.CancellationReason
import app.order5.TeldaNorStatus
import app.resources.ResourceIds
import app.theme3.ThemeVariant

class WarningMessageMapper {

    fun resolveWarningMessage(
        teldaNorStatus: TeldaNorStatus,
        reason: CancellationReason?,
    ): WarningMessageState? {
        return when (teldaNorStatus) {
            TeldaNorStatus.PROCESSING -> WarningMessageState(WarningType.INFORMATION, ResourceIds.orderProcessingWarning, ThemeVariant.CERULEAN)
            // Completed is the only case with the DE_YORK accent; every other banner here uses
            // CERULEAN.
            TeldaNorStatus.COMPLETED -> WarningMessageState(WarningType.INFORMATION, ResourceIds.orderCompletedWarning, ThemeVariant.DE_YORK)
            TeldaNorStatus.CANCELLED -> when (reason) {
                // A missing reason gets an ATTENTION banner, as do SERVER_ERROR and
                // PAYMENT_UNAVAILABLE. The three other named reasons that get a banner use
                // INFORMATION.
                null -> WarningMessageState(WarningType.ATTENTION, ResourceIds.orderCancelledWarning, ThemeVariant.CERULEAN)
                CancellationReason.PRODUCT_UNAVAILABLE -> WarningMessageState(WarningType.INFORMATION, ResourceIds.productUnavailableWarning, ThemeVariant.CERULEAN)
                CancellationReason.DIGITAL_ORDER_CREATION_FORBIDDEN -> WarningMessageState(WarningType.INFORMATION, ResourceIds.orderCreationForbiddenWarning, ThemeVariant.CERULEAN)
                CancellationReason.SERVER_ERROR -> WarningMessageState(WarningType.ATTENTION, ResourceIds.serverErrorWarning, ThemeVariant.CERULEAN)
                CancellationReason.PAID_ORDER_DELIVERY_FAILED -> WarningMessageState(WarningType.INFORMATION, ResourceIds.paidOrderDeliveryFailedWarning, ThemeVariant.CERULEAN)

                // PAYMENT_UNAVAILABLE also gets an error string from TeldaNorMessageMapper, so
                // both can appear together.
                CancellationReason.PAYMENT_UNAVAILABLE -> WarningMessageState(WarningType.ATTENTION, ResourceIds.paymentUnavailableWarning, ThemeVariant.CERULEAN)

                // These reasons get no warning; TeldaNorMessageMapper returns an error string
                // for each of them.
                CancellationReason.PAYMENT_FAILED -> null
                CancellationReason.TABBY_NOT_APPROVED -> null
                CancellationReason.TABBY_LOW_ORDER_AMOUNT -> null
                CancellationReason.TABBY_HIGH_ORDER_AMOUNT -> null
                CancellationReason.TABBY_OVERDUE_PAYMENTS -> null
                CancellationReason.TAMARA_NOT_APPROVED -> null
                CancellationReason.TAMARA_LOW_ORDER_AMOUNT -> null
                CancellationReason.TAMARA_HIGH_ORDER_AMOUNT -> null
                CancellationReason.STC_PAY_INVALID_PHONE_NUMBER -> null
                CancellationReason.STC_PAY_INSUFFICIENT_FUNDS -> null
            }
        }
    }

}
