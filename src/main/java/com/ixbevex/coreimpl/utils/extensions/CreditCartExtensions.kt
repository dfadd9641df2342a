/*
 * Copies a saved credit card's brand, id, last four digits, expiry and name into an order card.
 */
package com.ixbevex.coreimpl.utils.extensions

import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.payment.CreditCard

fun CreditCard.toOrderCreditCard(): OrderCreditCard = OrderCreditCard(
    brand = brand,
    id = id,
    last4 = last4,
    expMonth = expMonth,
    expYear = expYear,
    name = name
)
