/*
 * RxJava zip function that pairs an order-history list with a contact list unchanged, so both
 * results travel downstream as one Pair.
 */
package com.ixbevex.orders.presentation.history

import com.ixbevex.coreentity.entity.order.OrdersHistoryItem
import contact.Contact
import io.reactivex.functions.BiFunction

internal object OrdersContactsCombiner : BiFunction<List<OrdersHistoryItem>, List<Contact>, Pair<List<OrdersHistoryItem>, List<Contact>>> {
    override fun apply(
        orders: List<OrdersHistoryItem>,
        contacts: List<Contact>
    ): Pair<List<OrdersHistoryItem>, List<Contact>> = orders to contacts
}
