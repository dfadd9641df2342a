package app.checkout.util2

import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.order.OrderPayment

/**
 * Converts a domain OrderPayment into the strongly‑typed PaymentMethod2.
 *
 * - CREDIT_CARD  -> PaymentMethod2.CardPayment2.OrderCardPayment
 * - CASH         -> PaymentMethod2.Cash
 * - APPLE_PAY    -> PaymentMethod2.ApplePay
 * - STC_PAY      -> PaymentMethod2.BrasaFen
 * - TABBY        -> PaymentMethod2.Tabby
 * - TAMARA       -> PaymentMethod2.Tamara
 * - UNKNOWN      -> PaymentMethod2.UnknownMethod
 */
fun OrderPayment.orderPaymentToMethod(): PaymentMethod2 {
    return when (paymentKind) {
        PaymentOption.CREDIT_CARD -> {
            // The card is rebuilt field by field, so a missing card gives an OrderCreditCard with
            // all fields null instead of failing.
            val card =
                OrderCreditCard(
                    brand = card?.brand,
                    id = card?.id,
                    last4 = card?.last4,
                    expMonth = card?.expMonth,
                    expYear = card?.expYear,
                    name = card?.name,
                )
            PaymentMethod2.CardPayment2.OrderCardPayment(card)
        }

        PaymentOption.CASH -> PaymentMethod2.Cash
        PaymentOption.APPLE_PAY -> PaymentMethod2.ApplePay
        PaymentOption.TABBY -> PaymentMethod2.Tabby
        PaymentOption.TAMARA -> PaymentMethod2.Tamara
        // STC Pay details are required; a null brasaFen throws IllegalArgumentException.
        PaymentOption.STC_PAY -> PaymentMethod2.BrasaFen(requireNotNull(brasaFen))
        PaymentOption.UNKNOWN -> PaymentMethod2.Unknown
    }
}
