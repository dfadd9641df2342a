/*
 * Immutable snapshot of the checkout screen; the defaults mean not loading, no checkout or payment
 * info yet, and enough money.
 */
package digitalproduct.checkout

import app.checkout.model.DigitalCheckoutSelectPaymentInfo
import com.ixbevex.coreentity.entity.order.DigitalProductCheckout

data class DigitalProductStartViewModelState(
    val isLoading: Boolean = false,
    val digitalProductCheckout: DigitalProductCheckout? = null,
    val paymentInfo: DigitalCheckoutSelectPaymentInfo? = null,
    val isNotEnoughMoney: Boolean = false,
)
