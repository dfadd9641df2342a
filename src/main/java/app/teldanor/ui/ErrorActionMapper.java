/*
 * Chooses an ErrorAction from a flag and an optional CancellationReason. The flag is checked
 * first, so a false flag gives HIDDEN whatever the reason is. With the flag set, a null reason
 * gives CONFIRM, and otherwise the reason's group picks CLOSE, try-again-and-close, or try-again
 * with a contact option for the matching provider.
 */
package app.teldanor.ui;

import app.order5.CancellationReason;

import kotlin.NoWhenBranchMatchedException;

public final class ErrorActionMapper {

    public final ErrorAction toAction(
            boolean hasNoActiveSubscriptionsError,
            CancellationReason cancellationReason
    ) {
        if (!hasNoActiveSubscriptionsError)
            return ErrorAction.HIDDEN;
        if (cancellationReason == null)
            return ErrorAction.CONFIRM;

        // For example, toAction(true, PAYMENT_FAILED) returns TRY_AGAIN_AND_CLOSE, while
        // toAction(false, PAYMENT_FAILED) returns HIDDEN.
        switch (cancellationReason) {
            case PRODUCT_UNAVAILABLE:
            case DIGITAL_ORDER_CREATION_FORBIDDEN:
            case SERVER_ERROR:
            case PAID_ORDER_DELIVERY_FAILED:
            case STC_PAY_INVALID_PHONE_NUMBER:
                return ErrorAction.CLOSE;
            case PAYMENT_FAILED:
            case PAYMENT_UNAVAILABLE:
            case STC_PAY_INSUFFICIENT_FUNDS:
                return ErrorAction.TRY_AGAIN_AND_CLOSE;
            case TABBY_NOT_APPROVED:
            case TABBY_LOW_ORDER_AMOUNT:
            case TABBY_HIGH_ORDER_AMOUNT:
            case TABBY_OVERDUE_PAYMENTS:
                return ErrorAction.TRY_AGAIN_AND_CONTACT_TABBY;
            case TAMARA_LOW_ORDER_AMOUNT:
            case TAMARA_HIGH_ORDER_AMOUNT:
            case TAMARA_NOT_APPROVED:
                return ErrorAction.TRY_AGAIN_AND_CONTACT_TAMARA;
            // Any CancellationReason constant not listed above throws
            // NoWhenBranchMatchedException, so each new reason needs its own case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
