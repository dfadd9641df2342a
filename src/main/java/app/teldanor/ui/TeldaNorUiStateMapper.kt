/*
 * Turns the view model's state into one UI state, by precedence: loaded details win, then a
 * loading error, and otherwise loading. For details, it takes the product, voucher and merchant
 * from the order and hides the receipt for payment-related cancellations. It then asks the two
 * injected factories for the warning and payment-failure texts, both based on the order status and
 * cancellation reason.
 */
package app.teldanor.ui

import app.errors.ErrorKind
import app.order5.CancellationReason
import java.util.EnumSet

class TeldaNorUiStateMapper(
    private val paymentFailedDescriptionFactory: TeldaNorMessageMapper,
    private val warningMessageStateFactory: WarningMessageMapper,
) {
    fun map(
        viewModelState: TeldaNorDetailsViewModelState
    ): TeldaNorUiState = when {
        // Details are checked first, so an error that arrives after details were loaded does not
        // replace the content. For example, details set and orderLoadingError set yields Content,
        // not Error.
        viewModelState.details != null -> {
            val orderDetails = viewModelState.details
            val orderStatus = orderDetails.order.status
            val cancellationReason = orderDetails.order.cancellationReason
            val digitalProduct = orderDetails.order.product
            // For example, an order cancelled with PAYMENT_FAILED gets a null receipt even if the
            // order holds one. A null reason, or any reason outside the set, keeps the order's
            // receipt.
            val receipt =
                if (cancellationReason != null && cancellationReason in paymentErrorCodes) {
                    null
                } else {
                    orderDetails.order.receipt
                }
            val voucher = orderDetails.voucher
            val merchant = orderDetails.order.merchant
            val descriptionExpanded = viewModelState.isDescriptionExpanded

            TeldaNorUiState.Content(
                product = digitalProduct,
                receipt = receipt,
                voucher = voucher,
                merchant = merchant,
                isDescriptionExpanded = descriptionExpanded,
                warningMessageState = warningMessageStateFactory.resolveWarningMessage(
                    orderStatus,
                    cancellationReason,
                ),
                paymentFailedDescription = paymentFailedDescriptionFactory.resolveErrorMessage(
                    orderStatus,
                    cancellationReason,
                ),
                toolbarState = viewModelState.toolbarState,
                buttons = viewModelState.buttonsState
            )
        }

        viewModelState.orderLoadingError != null -> {
            TeldaNorUiState.Error(
                errorType = ErrorKind.fromThrowable(viewModelState.orderLoadingError),
                toolbarState = viewModelState.toolbarState,
            )
        }

        else -> {
            // Reached when neither details nor an error is set; the isLoading flag is not
            // consulted here.
            TeldaNorUiState.Loading(
                toolbarState = viewModelState.toolbarState,
            )
        }
    }

    private companion object {
        // Cancellation reasons for which no receipt is shown.
        val paymentErrorCodes = EnumSet.of(
            CancellationReason.PAYMENT_UNAVAILABLE,
            CancellationReason.PAYMENT_FAILED,
            CancellationReason.TABBY_NOT_APPROVED,
            CancellationReason.TABBY_LOW_ORDER_AMOUNT,
            CancellationReason.TABBY_HIGH_ORDER_AMOUNT,
            CancellationReason.TABBY_OVERDUE_PAYMENTS,
            CancellationReason.TAMARA_LOW_ORDER_AMOUNT,
            CancellationReason.TAMARA_HIGH_ORDER_AMOUNT,
            CancellationReason.TAMARA_NOT_APPROVED,
            CancellationReason.STC_PAY_INVALID_PHONE_NUMBER,
            CancellationReason.STC_PAY_INSUFFICIENT_FUNDS,
        )
    }
}
