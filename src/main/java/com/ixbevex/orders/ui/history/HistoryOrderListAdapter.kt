/*
 * Shows the order-history list, mixing shimmer placeholders, order rows and a load-next-page row,
 * each drawn by its own adapter delegate. Lists given to setItems are diffed with
 * OrdersDiffCallback, while updateOrder swaps a single order in place by its id.
 */
package com.ixbevex.orders.ui.history

import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.orders.presentation.history.OrderListItem
import com.ixbevex.orders.presentation.history.OrderListItem.LoadNextPageItem
import com.ixbevex.orders.presentation.history.OrderListItem.OrderItem
import com.ixbevex.orders.presentation.history.OrderListItem.ShimmerItem
import com.ixbevex.orders.ui.delegates.loadNextPageAdapterDelegate
import com.ixbevex.orders.ui.delegates.orderListAdapterDelegate
import com.ixbevex.orders.ui.delegates.shimmerAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class HistoryOrderListAdapter(
    uiLocalizator: UiLocalizator,
    onOrderClickListener: (OrderListItem.OrderItem) -> Unit,
    onOrderAgainListener: (OrderListItem.OrderItem) -> Unit,
    onLoadPage: () -> Unit
) :
    AsyncListDifferDelegationAdapter<OrderListItem>(
        OrdersDiffCallback(),
        shimmerAdapterDelegate<OrderListItem.ShimmerItem, OrderListItem>(),
        orderListAdapterDelegate(uiLocalizator, onOrderClickListener, onOrderAgainListener),
        loadNextPageAdapterDelegate(onLoadPage)
    ) {

    /**
     * Hands the differ a fresh copy every time, because AsyncListDiffer skips a submitted list
     * that is the same instance it already holds; callers can therefore reuse and mutate one list.
     * A null list stays null and clears the rows.
     */
    override fun setItems(items: List<OrderListItem>?) {
        super.setItems(items?.toList())
    }

    fun updateOrder(newOrderItem: OrderListItem.OrderItem) {
        // Matches by order id, not by equality, so a changed copy of an order still finds its row;
        // an id that is not in the list is ignored without any error.
        val orderPosition: Int = items.findPositionOf(newOrderItem) ?: return

        val itemsList: MutableList<OrderListItem> = items.toMutableList()
        itemsList[orderPosition] = newOrderItem

        // Goes through the overridden setItems, so the edited list is copied and diffed;
        // notifyItemChanged then asks for that row to be rebound right away.
        items = itemsList
        notifyItemChanged(orderPosition)
    }

    private fun List<OrderListItem>.findPositionOf(orderItem: OrderListItem.OrderItem): Int? {
        // indexOfFirst gives -1 when nothing matches, which becomes null here; if ids repeat, only
        // the first matching row is found.
        return indexOfFirst { (it is OrderListItem.OrderItem) && it.order.id == orderItem.order.id }
            .let { if (it >= 0) it else null }
    }

    private class OrdersDiffCallback : DiffUtil.ItemCallback<OrderListItem>() {

        override fun areItemsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean {
            // Any two shimmers, or any two load-next-page rows, count as the same item whatever
            // they hold; orders count as the same item only when their ids match.
            if (oldItem is ShimmerItem && newItem is ShimmerItem
                || (oldItem is LoadNextPageItem && newItem is LoadNextPageItem)
            ) {
                return true
            }

            return oldItem is OrderItem
                    && newItem is OrderItem
                    && oldItem.order.id == newItem.order.id
        }

        override fun areContentsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean {
            if (oldItem is ShimmerItem && newItem is ShimmerItem
                || (oldItem is LoadNextPageItem && newItem is LoadNextPageItem && oldItem == newItem)
            ) {
                return true
            }

            // An order whose pickUp, dropOff or creator contact is set on either side never counts
            // as unchanged, so it is always rebound. For example, an old pickUpContact of null and
            // a new one that is set gives false.
            return oldItem is OrderItem
                    && newItem is OrderItem
                    && oldItem.pickUpContact == null //check if contact was resolved
                    && newItem.pickUpContact == null //otherwise contact was changed. so lets re-bind it
                    && oldItem.dropOffContact == null //check if contact was resolved
                    && newItem.dropOffContact == null //otherwise contact was changed. so lets re-bind it
                    && oldItem.orderCreatorContact == null //check if contact was resolved
                    && newItem.orderCreatorContact == null //otherwise contact was changed. so lets re-bind it
                    && oldItem == newItem
        }
    }
}
