/*
 * Decides toolbar visibility, title and back icon from four inputs: whether the order is an
 * installment purchase, whether it is paid, its status and its cancellation reason.
 * Non-installment orders always get the default title and default back icon, whatever the status
 * or reason. Installment orders vary by status and reason, and their title or icon can be null. An
 * unpaid installment order cancelled for a payment error gets no toolbar at all.
 */
package app.teldanor.ui

import app.order5.CancellationReason
import app.order5.TeldaNorStatus
import app.resources.DrawableIds
import app.resources.ResourceIds
import java.util.EnumSet

class ToolbarStateResolver {

    fun resolve(isInstallment: Boolean, isPaid: Boolean, status: TeldaNorStatus?, reason: CancellationReason?): ToolbarState {
        // A null reason is not in the EnumSet, so a missing reason counts as no payment error.
        val isPaymentError = reason in paymentErrors

        // Example: isInstallment=true, isPaid=false, reason=PAYMENT_FAILED returns Hidden. With
        // isPaid=true and the same reason, the result is Shown with a null title and the
        // installment back icon.
        if (isInstallment && !isPaid && isPaymentError) {
            return ToolbarState.Hidden
        }

        val toolbarTextResId =
            if (isInstallment) {
                when {
                    isPaymentError -> null
                    status == TeldaNorStatus.COMPLETED -> ResourceIds.completedToolbarTitle
                    status == TeldaNorStatus.CANCELLED -> ResourceIds.cancelledToolbarTitle
                    else -> ResourceIds.defaultToolbarTitle
                }
            } else {
                ResourceIds.defaultToolbarTitle
            }

        val backButtonResId =
            if (isInstallment) {
                // An installment order gets a back icon only when it is paid or was cancelled for
                // a Tabby or Tamara reason. An unpaid installment order that is still processing
                // therefore shows no back button.
                if (isPaid || reason in installmentErrors) DrawableIds.installmentBackButtonIcon else null
            } else {
                DrawableIds.defaultBackButtonIcon
            }

        return ToolbarState.Shown(toolbarTextResId, backButtonResId)
    }

    private companion object {

        private val paymentErrors = EnumSet.of(CancellationReason.PAYMENT_FAILED, CancellationReason.PAYMENT_UNAVAILABLE)
        private val installmentErrors = EnumSet.of(
            CancellationReason.TABBY_NOT_APPROVED,
            CancellationReason.TABBY_LOW_ORDER_AMOUNT,
            CancellationReason.TABBY_HIGH_ORDER_AMOUNT,
            CancellationReason.TABBY_OVERDUE_PAYMENTS,
            CancellationReason.TAMARA_NOT_APPROVED,
            CancellationReason.TAMARA_LOW_ORDER_AMOUNT,
            CancellationReason.TAMARA_HIGH_ORDER_AMOUNT,
        )

    }

}
