/*
 * Models the rows of an order history list: an order row, a row that asks for the next page and
 * carries its load state, and a shimmer placeholder row.
 */
package com.ixbevex.orders.presentation.history

import com.ixbevex.coreentity.entity.order.Order
import contact.Contact
import order.state.OrderPaymentState

sealed interface HistoryListItem {

    data class OrderItem(
        override val order: Order,
        private val sessionUserId: String?,
        private val pickUpContact: Contact?,
        private val dropOffContact: Contact?,
        private val orderCreatorContact: Contact?,
        val requiresRating: Boolean = false,
    ) : HistoryListItem, OrderPaymentState {
        /**
         * The three contacts map onto the OrderPaymentState options in the order drop-off,
         * pick-up, creator. placeId returns the session user id as given, and is null when that id
         * is null.
         */
        override val primaryOption: Contact? get() = dropOffContact
        override val secondaryOption: Contact? get() = pickUpContact
        override val tertiaryOption: Contact? get() = orderCreatorContact

        override val placeId: String? get() = sessionUserId
    }

    /**
     * LoadState is the status of the next-page row.
     */
    enum class LoadState {
        READY,
        PROGRESS,
        ERROR,
    }

    data class LoadNextPageItem(
        val state: LoadState,
    ) : HistoryListItem

    data object ShimmerItem : HistoryListItem
}
