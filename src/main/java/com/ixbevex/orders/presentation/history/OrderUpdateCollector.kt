/*
 * Flow collector that, for each emitted OrderIdentity, replaces the presenter's items in place. It
 * copies the OrderItem whose orderId matches with requiresRating set to false and leaves every
 * other item as is, then sends the presenter's list to the view.
 */
package com.ixbevex.orders.presentation.history

import kotlinx.coroutines.flow.FlowCollector
import orderevents.OrderIdentity

internal class OrderUpdateCollector(
    private val presenter: HistoryOrderListPresenter
) : FlowCollector<OrderIdentity> {
    override suspend fun emit(value: OrderIdentity) {
        updateItems(value)
    }

    private suspend fun updateItems(identity: OrderIdentity) {
        presenter.items.replaceAll { item ->
            item.markOrderUpdated(identity)
        }
        presenter.viewState.showContent(presenter.items)
    }
}

// Clears the rating requirement of the order matching the given identity.
private fun HistoryListItem.markOrderUpdated(orderIdentity: OrderIdentity) = when (this) {
    is HistoryListItem.OrderItem -> if (order.orderId == orderIdentity.orderId) {
        copy(requiresRating = false)
    } else {
        this
    }
    else -> this
}
