package com.ixbevex.core.utils.extensions

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart

/**
 * Exhaustive over PaymentPart; a new part type breaks compilation until it is mapped here.
 */
fun PaymentPart.toPaymentMethod(): PaymentMethod = when (this) {
    is PaymentPart.Card -> PaymentMethod.Card.User(
        creditCard = this.card
    )

    is PaymentPart.Cash -> PaymentMethod.Cash
    is PaymentPart.Wallet -> PaymentMethod.Wallet
    is PaymentPart.Tabby -> PaymentMethod.Tabby
    else -> throw IllegalStateException("Unexpected type: $this")
}

// Parts without a method of their own in the picker (Apple Pay, Tamara, BrasaFen) show none.
fun PaymentPart.toShownPaymentMethod(): PaymentMethod? = when (this) {
    is PaymentPart.Card, is PaymentPart.Cash, is PaymentPart.Wallet, is PaymentPart.Tabby -> toPaymentMethod()
    else -> null
}
