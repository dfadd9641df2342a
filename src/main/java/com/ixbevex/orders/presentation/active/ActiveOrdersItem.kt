/*
 * Models the rows of the active-orders list: one shared shimmer placeholder, and order rows that
 * carry the order, the session user id and the contacts that OrderAdapterItem's derived properties
 * read.
 */
package com.ixbevex.orders.presentation.active

import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.orders.presentation.OrderAdapterItem

sealed class ActiveOrdersItem {
    object ShimmerItem : ActiveOrdersItem()
    data class OrderItem(
        override val order: Order,
        override val sessionUserId: String?,
        override val pickUpContact: Contact?,
        override val dropOffContact: Contact?,
        override val orderCreatorContact: Contact?,
    ) : ActiveOrdersItem(), OrderAdapterItem
}
