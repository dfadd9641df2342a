/*
 * Models the three screens an order-details view can render: content, error and loading. Every
 * case carries a toolbar state and a button action, so the view can draw both without checking
 * which case it holds.
 */
package app.teldanor.ui

import app.errors.ErrorKind
import com.ixbevex.coreentity.entity.digitalproducts.DigitalProduct
import com.ixbevex.coreentity.entity.order.TeldaNorReceipt
import com.ixbevex.coreentity.entity.order.DigitalVoucher
import com.ixbevex.coreentity.entity.order.OrderMerchant

sealed interface TeldaNorUiState {
    val buttons: ErrorAction
    val toolbarState: ToolbarState

    /**
     * Only this case takes its buttons from the caller. The receipt and voucher may be null, and
     * the mapper sets the receipt to null for payment-related cancellations.
     */
    data class Content(
        val product: DigitalProduct,
        val receipt: TeldaNorReceipt?,
        val voucher: DigitalVoucher?,
        val merchant: OrderMerchant,
        val isDescriptionExpanded: Boolean,
        val warningMessageState: WarningMessageState?,
        val paymentFailedDescription: Int?,
        override val toolbarState: ToolbarState,
        override val buttons: ErrorAction,
    ) : TeldaNorUiState

    data class Error(
        val errorType: ErrorKind,
        override val toolbarState: ToolbarState,
    ) : TeldaNorUiState {
        /**
         * Error screens always hide the action buttons, whatever buttons the view model state
         * holds.
         */
        override val buttons = ErrorAction.HIDDEN
    }

    data class Loading(
        override val toolbarState: ToolbarState,
    ) : TeldaNorUiState {
        override val buttons = ErrorAction.HIDDEN
    }
}
