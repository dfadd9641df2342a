/*
 * Copies a payment CreditCard into an OrderCreditCard field for field, with no values changed or
 * dropped.
 */
package app.mapping

import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.payment.CreditCard

internal fun CreditCard.toOrderCreditCard(): OrderCreditCard {
    return OrderCreditCard(
        brand = brand,
        id = id,
        last4 = last4,
        expMonth = expMonth,
        expYear = expYear,
        name = name
    )
}
