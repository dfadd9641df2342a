/*
 * A value object for selecting a payment method on an order, with hand-written equality, hashing
 * and text form over all three fields.
 */
package payment.params

import app.checkout.model2.PaymentMethod2

class SelectPaymentMethodParams(
    val orderId: String,
    val selectedPM: PaymentMethod2?,
    val useWalletBalance: Boolean
) {
    /**
     * Two instances are equal only when orderId, selectedPM (two nulls count as equal) and
     * useWalletBalance all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectPaymentMethodParams) return false

        if (orderId != other.orderId) return false
        if (selectedPM != other.selectedPM) return false
        if (useWalletBalance != other.useWalletBalance) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31. A null selectedPM contributes 0, which keeps the
     * result consistent with equals.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + (selectedPM?.hashCode() ?: 0)
        result = 31 * result + useWalletBalance.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists every field, and a missing selectedPM prints as null.
        return "SelectPaymentMethodParams(orderId=$orderId, selectedPM=$selectedPM, useWalletBalance=$useWalletBalance)"
    }
}
