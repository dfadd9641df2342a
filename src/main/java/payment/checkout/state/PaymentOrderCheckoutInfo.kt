/*
 * Describes the checkout an order belongs to: its type is required, and the basket cost, merchant,
 * total and context are optional. Equality and hashing cover all five fields, and the class is
 * Serializable, so it can be stored inside OrderParams.
 */
package payment.checkout.state

import app.checkout.model2.OrderType
import java.io.Serializable
import java.math.BigDecimal

class PaymentOrderCheckoutInfo(
    val checkoutType: OrderType,
    val basketCost: BigDecimal? = null,
    val merchantId: String? = null,
    val totalPayment: BigDecimal? = null,
    val paymentContext: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOrderCheckoutInfo) return false
        if (checkoutType != other.checkoutType) return false
        // BigDecimal.equals also compares scale, so a basket cost of 10.0 and one of 10.00 make
        // two infos unequal.
        if (basketCost != other.basketCost) return false
        if (merchantId != other.merchantId) return false
        if (totalPayment != other.totalPayment) return false
        return paymentContext == other.paymentContext
    }

    override fun hashCode(): Int {
        var result = checkoutType.hashCode()
        // Each null optional field adds 0 before the multiply by 31.
        result = 31 * result + (basketCost?.hashCode() ?: 0)
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (totalPayment?.hashCode() ?: 0)
        result = 31 * result + (paymentContext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentOrderCheckoutInfo(checkoutType=$checkoutType, basketCost=$basketCost, merchantId=$merchantId, totalPayment=$totalPayment, paymentContext=$paymentContext)"
    }
}
