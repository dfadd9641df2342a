/*
 * Sets the payment of a pay-now order from the chosen method. Every supported case starts from the
 * existing cashPayment and changes only card and paymentKind. Tabby, Tamara, BrasaFen and
 * UnknownMethod throw IllegalStateException through error.
 */
package app.mapping

import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOption
import app.order5.PayNowOrderInfo
import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.order.OrderPayment

/**
 * Applies the given payment method to the pay-now order payload.
 */
internal fun PayNowOrderInfo.withPaymentMethod(method: PaymentMethod2): PayNowOrderInfo {
    // Cash and ApplePay clear the card so that no card stays on the payload from an earlier
    // choice, and only card methods set one.
    val payment = when (method) {
        is PaymentMethod2.Cash -> cashPayment.copy(
            card = null,
            paymentKind = PaymentOption.CASH
        )

        is PaymentMethod2.CardPayment2 -> {
            // User cards are converted with toOrderCreditCard, while order cards already hold an
            // OrderCreditCard and are used unchanged.
            val orderCard = when (method) {
                is PaymentMethod2.CardPayment2.UserCardPayment -> method.creditCard.toOrderCreditCard()
                is PaymentMethod2.CardPayment2.OrderCardPayment -> method.creditCard
            }
            cashPayment.copy(
                card = orderCard,
                paymentKind = PaymentOption.CREDIT_CARD
            )
        }

        is PaymentMethod2.ApplePay -> cashPayment.copy(
            card = null,
            paymentKind = PaymentOption.APPLE_PAY
        )

        is PaymentMethod2.Wallet -> TODO("API Integration. Discuss case with analyst.")

        is PaymentMethod2.Tabby,
        is PaymentMethod2.Tamara,
        is PaymentMethod2.BrasaFen,
        is PaymentMethod2.UnknownMethod -> error(
            "Unsupported payment method for paynow flow $method"
        )
    }
    // Only payment is replaced in the returned copy; every other pay-now field keeps its value.
    return copy(payment = payment)
}
