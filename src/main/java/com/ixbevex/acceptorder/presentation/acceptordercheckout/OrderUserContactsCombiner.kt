/*
 * Combines the three checkout load results into one Triple for the presenter's zip, unwrapping the
 * user id on the way.
 */
package com.ixbevex.acceptorder.presentation.acceptordercheckout

import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.contact.Contact
import io.reactivex.functions.Function3
import java.util.Optional

internal object OrderUserContactsCombiner : Function3<Order, Optional<String>, List<Contact>, Triple<Order, String, List<Contact>>> {
    override fun apply(order: Order, userIdOptional: Optional<String>, contacts: List<Contact>): Triple<Order, String, List<Contact>> {
        return combine(order, userIdOptional, contacts)
    }

    fun combine(order: Order, userIdOptional: Optional<String>, contacts: List<Contact>): Triple<Order, String, List<Contact>> {
        // Optional.get throws NoSuchElementException when the id is absent, which fails the zipped
        // load.
        return Triple(order, userIdOptional.get(), contacts)
    }
}
