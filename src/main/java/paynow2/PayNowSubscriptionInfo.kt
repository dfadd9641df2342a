/*
 * Holds one subscription's payment details and derives the effective method and wallet use. An
 * explicit Data selection takes priority over the displayed defaults.
 */
package paynow2

import app.checkout.model2.PaymentMethod2
import java.math.BigDecimal

data class PayNowSubscriptionInfo(
    val subscriptionId: String,
    val bundleId: String,
    val amountToPay: BigDecimal,
    val displayedPaymentMethod: PaymentMethod2?,
    val isUseWallet: Boolean,
    val selectedPayment: PayNowPaymentMethod,
    val walletBalance: BigDecimal,
    val taskId: String
) {
    val paymentMethod: PaymentMethod2? =
        if (selectedPayment is PayNowPaymentMethod.Data)
            /**
             * WalletOnlyPayment falls back to displayedPaymentMethod.
             */
            selectedPayment.paymentMethod
        else
            displayedPaymentMethod

    val shouldUseWallet: Boolean =
        if (selectedPayment is PayNowPaymentMethod.Data)
            /**
             * Without a Data selection, the wallet is used when flagged or when the balance is
             * zero or negative; for example, a balance of -5 gives true.
             */
            selectedPayment.isUseWallet
        else
            isUseWallet || walletBalance <= BigDecimal.ZERO
}
