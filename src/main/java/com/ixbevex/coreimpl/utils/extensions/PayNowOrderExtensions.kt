/*
 * Returns a copy of a pay-now order whose payment reflects a chosen payment method. The method
 * decides the PaymentOption kind, and only card methods put a card into the payment.
 */
package com.ixbevex.coreimpl.utils.extensions

import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.payment.PaymentMethod

fun PayNowOrderInfo.withPayment(paymentMethod: PaymentMethod): PayNowOrderInfo {
    val payment: OrderPayment = when (paymentMethod) {
        is PaymentMethod.Card -> {
            // A user's saved card is converted to an order card, while an order card method
            // already holds one and is used as it is.
            val card = when (paymentMethod) {
                is PaymentMethod.Card.User -> paymentMethod.creditCard.toOrderCreditCard()
                is PaymentMethod.Card.Order -> paymentMethod.creditCard
            }
            payment.copy(
                card = card,
                paymentKind = PaymentOption.CREDIT_CARD
            )
        }
        is PaymentMethod.Cash -> {
            // Cash has no card, so any card carried over is cleared.
            payment.copy(card = null, paymentKind = PaymentOption.CASH)
        }
        is PaymentMethod.Mobile -> {
            // The order payment names the mobile kind itself; Apple Pay is the only one.
            payment.copy(
                card = null,
                paymentKind = when (paymentMethod.kind) {
                    MobilePaymentKind.APPLE_PAY -> PaymentOption.APPLE_PAY
                }
            )
        }
        is PaymentMethod.Tabby -> TODO("Discuss case with analyst.")
        is PaymentMethod.Wallet -> TODO("API Integration. Discuss case with analyst.")
    }
    // Only the payment field is replaced in the returned copy.
    return copy(payment = payment)
}
