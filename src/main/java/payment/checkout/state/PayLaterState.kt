/*
 * Holds the warning for the pay-later section and one state per installment provider, with each
 * provider's select and remove flags and an optional warning of its own. Neither class is a data
 * class, so equality, hashing and printing are written out by hand. The outer equality relies on
 * the inner one, because list comparison calls each element's equals.
 */
package payment.checkout.state

import app.checkout.model2.InstallmentProvider

class PayLaterState(
    val warningInfo: WarningInfo?,
    val payLaterPmStates: List<PaymentMethodState>
) {
    class PaymentMethodState(
        val payLaterType: InstallmentProvider,
        val canBeSelected: Boolean,
        val canBeRemoved: Boolean,
        val warningInfo: WarningInfo? = null
    ) {
        /**
         * Compares every constructor property, so two separately built states for the same
         * provider and flags are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentMethodState) return false

            if (payLaterType != other.payLaterType) return false
            if (canBeSelected != other.canBeSelected) return false
            if (canBeRemoved != other.canBeRemoved) return false
            if (warningInfo != other.warningInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = payLaterType.hashCode()
            result = 31 * result + canBeSelected.hashCode()
            result = 31 * result + canBeRemoved.hashCode()
            // A null warning hashes as 0, which keeps hashCode consistent with equals when both
            // sides lack a warning.
            result = 31 * result + (warningInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PaymentMethodState(payLaterType=$payLaterType, canBeSelected=$canBeSelected, canBeRemoved=$canBeRemoved, warningInfo=$warningInfo)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayLaterState) return false

        if (warningInfo != other.warningInfo) return false
        // List equality is order-sensitive: [A, B] and [B, A] are unequal even when they hold the
        // same provider states.
        if (payLaterPmStates != other.payLaterPmStates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = warningInfo?.hashCode() ?: 0
        result = 31 * result + payLaterPmStates.hashCode()
        return result
    }

    override fun toString(): String {
        return "PayLaterState(warningInfo=$warningInfo, payLaterPmStates=$payLaterPmStates)"
    }
}
