/*
 * Carries one order together with up to three optional contacts, exposed through the
 * OrderSummaries properties it overrides.
 */
package app.injection.paymentfailed

import app.errors.OrderSummaries
import com.ixbevex.coreentity.entity.order.Order
import contact.Contact

internal class OrderBundle(
    override val order: Order,
    override val primaryOption: Contact?,
    override val secondaryOption: Contact?,
    override val tertiaryOption: Contact?,
) : OrderSummaries
