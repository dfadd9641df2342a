/*
 * Gathers what is needed to pay for one order now and derives flags from its payment.
 */
package app.order5

import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.order.PayNowPaymentStatus
import app.checkout.model2.PaymentOption

data class PayNowOrderInfo constructor(
    val id: String,
    val costs: OrderCosts,
    val payment: OrderPayment,
    val orderData: OrderReceipt,
    val paymentStatus: PayNowPaymentStatus,
) {

    /**
     * This is false for any payment kind other than CASH, including APPLE_PAY.
     */
    val cashPayment = payment.paymentKind == PaymentOption.CASH
    val applePayPayment = payment.paymentKind == PaymentOption.APPLE_PAY
    /**
     * This is null when no charge from the balance is present.
     */
    val amount = payment.charges.chargeFromBalance?.value
    /**
     * A null isUseWalletBalance counts as not confirmed.
     */
    val confirmed = payment.charges.isUseWalletBalance == true
}
