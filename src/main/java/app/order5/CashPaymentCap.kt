/*
 * A closed, Serializable set of three cash-cap cases, where only CartCap carries an amount, a
 * BigDecimal maximum.
 */
package app.order5

import java.io.Serializable
import java.math.BigDecimal

sealed interface CashPaymentCap : Serializable {
    object NoCashCap : CashPaymentCap

    /**
     * Cash capped by specific value
     */
    data class CartCap(val maxAllowedCashPayment: BigDecimal) : CashPaymentCap

    object UnlimitedCashCap : CashPaymentCap
}
