/*
 * Models the rows of the order history list as a closed set: a placeholder object, an order row
 * with its contacts, and a next-page row that carries its loading state.
 */
package com.ixbevex.orders.presentation.history

import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.orders.presentation.OrderAdapterItem

sealed interface OrderListItem {

    enum class LoadNextPageState { READY, PROGRESS, ERROR }

    object ShimmerItem : OrderListItem

    data class OrderItem(
        override val order: Order,
        override val sessionUserId: String?,
        override val pickUpContact: Contact?,
        override val dropOffContact: Contact?,
        override val orderCreatorContact: Contact?
    ) : OrderListItem, OrderAdapterItem

    data class LoadNextPageItem(
        val state: LoadNextPageState
    ) : OrderListItem
}
