/*
 * Turns a card-based payment method into a CreditCard: order cards are copied field by field, user
 * cards pass through unchanged, and any other method yields null.
 */
package app.card

import app.checkout.model2.PaymentMethod2
import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.payment.CreditCard

fun PaymentMethod2.toCreditCard(): CreditCard? {
    return when (this) {
        is PaymentMethod2.CardPayment2.OrderCardPayment -> creditCard.mapCreditCard()
        is PaymentMethod2.CardPayment2.UserCardPayment -> creditCard
        else -> null
    }
}

/**
 * An empty order card gives null; otherwise each copied field must be non-null or !! throws.
 */
private fun OrderCreditCard.mapCreditCard() = takeIf { !it.isEmpty }?.let {
    CreditCard(
        brand = it.brand!!,
        isDefaultCard = false,
        expMonth = it.expMonth!!,
        expYear = it.expYear!!,
        id = it.id!!,
        last4 = it.last4!!,
        name = it.name!!,
        token = null
    )
}
