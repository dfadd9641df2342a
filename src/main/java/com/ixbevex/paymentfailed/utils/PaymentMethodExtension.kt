/*
 * Extracts a CreditCard from a PaymentMethod: order cards are converted field by field, user cards
 * are returned as they are, and any other method yields null.
 */
package com.ixbevex.paymentfailed.utils

import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.PaymentMethod

internal fun PaymentMethod.getCreditCard(): CreditCard? {
    return when (this) {
        is PaymentMethod.Card.Order -> mapToCreditCard(creditCard)
        is PaymentMethod.Card.User -> creditCard
        else -> null
    }
}

/**
 * An empty order card maps to null; otherwise each destructured field is force-unwrapped, so a
 * null field throws NullPointerException.
 */
private fun mapToCreditCard(orderCreditCard: OrderCreditCard): CreditCard? = orderCreditCard
    .takeIf { !it.isEmpty }?.let { (brand, last4, cardExtId, month, year, holderName) ->
        CreditCard(
            brand!!,
            false,
            month!!,
            year!!,
            last4!!,
            cardExtId!!,
            holderName!!,
            null,
        )
    }
