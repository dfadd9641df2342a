/*
 * Holds the chosen payment method, which is null until one is picked, and whether wallet balance
 * is applied.
 */
package app.checkout.model2

data class PaymentOptions(
    val paymentMethod: PaymentMethod2?,
    val isUseWalletBalance: Boolean
) {

    companion object {
        /**
         * One shared default: no method chosen, wallet balance on.
         */
        private val DEFAULT = PaymentOptions(
            paymentMethod = null,
            isUseWalletBalance = true
        )

        fun getDefault(): PaymentOptions = DEFAULT
    }

}
