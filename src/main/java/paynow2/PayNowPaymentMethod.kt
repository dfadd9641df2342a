/*
 * A payment choice is either an explicit method with a wallet flag, or wallet only.
 */
package paynow2

import app.checkout.model2.PaymentMethod2

sealed interface PayNowPaymentMethod {
    data class Data(
        val isUseWallet: Boolean,
        val paymentMethod: PaymentMethod2?,
    ) : PayNowPaymentMethod

    object WalletOnlyPayment : PayNowPaymentMethod
}
