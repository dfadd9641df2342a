/*
 * Maps a stored order payment to the PaymentMethod model by its payment option. Any option other
 * than credit card, cash, Apple Pay and Tabby throws IllegalStateException.
 */
package com.ixbevex.core.utils.extensions

import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.payment.PaymentMethod

fun OrderPayment.toPaymentMethod(): PaymentMethod {
    return when (this.paymentKind) {
        // Each card field is read null-safely, so a payment without a card still yields an
        // OrderCreditCard whose fields are all null.
        PaymentOption.CREDIT_CARD -> PaymentMethod.Card.Order(
            creditCard = OrderCreditCard(
                brand = this.card?.brand,
                id = this.card?.id,
                last4 = this.card?.last4,
                expMonth = this.card?.expMonth,
                expYear = this.card?.expYear,
                name = this.card?.name
            )
        )

        PaymentOption.CASH -> PaymentMethod.Cash
        // Apple Pay is the one mobile payment kind.
        PaymentOption.APPLE_PAY -> PaymentMethod.Mobile(MobilePaymentKind.APPLE_PAY)
        PaymentOption.TABBY -> PaymentMethod.Tabby
        else -> throw IllegalStateException("Unexpected type: ${this.paymentKind}")
    }
}
