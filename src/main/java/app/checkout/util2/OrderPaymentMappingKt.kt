/*
 * Picks an order's payment method: wallet when a REGULAR discount equals the creator's wallet
 * value, otherwise the converted payment.
 */
package app.checkout.util2

import app.checkout.model2.PaymentMethod2
import app.order5.CostType
import com.ixbevex.coreentity.entity.order.Order

fun Order.orderToPaymentMethod(): PaymentMethod2 {
    return if (payment.charges.discount?.displayType == CostType.REGULAR &&
        payment.charges.discount?.value == creator.wallet.value
    ) {
        PaymentMethod2.Wallet
    } else {
        payment.orderPaymentToMethod()
    }
}
