package com.ixbevex.coreimpl.utils.extensions

import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.order.PaymentKind
import com.ixbevex.coreentity.entity.payment.PaymentMethod

/**
 * Returns a copy with only the payment replaced; the new payment is built from the existing one,
 * so fields not set below are kept.
 */
fun PayNowOrderInfo.withPayment(paymentMethod: PaymentMethod): PayNowOrderInfo {
    val payment: OrderPayment = when (paymentMethod) {
        is PaymentMethod.Card -> {
            // User cards are converted, while order cards are already in order form and are used
            // as they are.
            val card = when (paymentMethod) {
                is PaymentMethod.Card.User -> paymentMethod.creditCard.toOrderCreditCard()
                is PaymentMethod.Card.Order -> paymentMethod.creditCard
            }
            payment.copy(
                creditCard = card,
                kind = PaymentKind.CREDIT_CARD
            )
        }
        is PaymentMethod.Cash -> {
            // The card is cleared so a cash payment never carries a card from an earlier choice.
            payment.copy(creditCard = null, kind = PaymentKind.CASH)
        }
        is PaymentMethod.Mobile -> {
            payment.copy(
                creditCard = null,
                kind = PaymentKind.MOBILE_PAYMENT,
                subKind = paymentMethod.kind
            )
        }
        is PaymentMethod.Tabby -> TODO("Discuss case with analyst.")
        is PaymentMethod.Wallet -> TODO("API Integration. Discuss case with analyst.")
    }
    return copy(payment = payment)
}
