/*
 * Shows active orders and loading shimmers in a RecyclerView, diffing each new list off the main
 * thread through AsyncListDiffer. Items are matched by order id, and updateOrder swaps one order
 * in place through the same setItems path.
 */
package com.ixbevex.orders.ui.active

import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.orders.presentation.active.ActiveOrdersItem
import com.ixbevex.orders.presentation.active.ActiveOrdersItem.OrderItem
import com.ixbevex.orders.presentation.active.ActiveOrdersItem.ShimmerItem
import com.ixbevex.orders.ui.delegates.activeOrderAdapterDelegate
import com.ixbevex.orders.ui.delegates.shimmerAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.util.concurrent.atomic.AtomicLong

/**
 * The delegate gets a lambda rather than the value, so a later setTimeCorrectionSec takes effect
 * on the next bind without rebuilding the delegate. The lambda reads a holder made with the
 * constructor, since the superclass call cannot see this adapter's properties.
 */
class ActiveOrdersAdapter(
    uiLocalizator: UiLocalizator,
    onOrderClickListener: (OrderItem) -> Unit,
    timeCorrectionSec: Long = 0L,
    private val timeCorrection: AtomicLong = AtomicLong(timeCorrectionSec)
) : AsyncListDifferDelegationAdapter<ActiveOrdersItem>(
    OrdersDiffCallback(),
    shimmerAdapterDelegate<ShimmerItem, ActiveOrdersItem>(),
    activeOrderAdapterDelegate(
        uiLocalizator,
        onOrderClickListener,
        { timeCorrection.get() }
    )
) {

    override fun setItems(items: List<ActiveOrdersItem>?) {
        // AsyncListDiffer ignores a list that is the same instance as its current one, so the copy
        // makes every call go through the diff; null clears the list.
        super.setItems(items?.toList())
    }

    fun setTimeCorrectionSec(timeCorrectionSec: Long) {
        timeCorrection.set(timeCorrectionSec)
    }

    fun updateOrder(newOrderItem: OrderItem) {
        // Returns without change when no row has this order id, for example while only shimmers
        // are shown.
        val position = findPositionOf(items, newOrderItem) ?: return
        val tempList = items.toMutableList()
        tempList[position] = newOrderItem
        setItems(tempList)
        // Requests an immediate rebind at that position, in addition to the diff started by
        // setItems, which finishes later.
        notifyItemChanged(position)
    }

    private class OrdersDiffCallback: DiffUtil.ItemCallback<ActiveOrdersItem>() {

        override fun areItemsTheSame(
            oldItem: ActiveOrdersItem,
            newItem: ActiveOrdersItem
        ): Boolean {
            // Order rows match on order id alone, and any shimmer matches any shimmer; an order
            // row and a shimmer never count as the same item.
            return if (oldItem is OrderItem && newItem is OrderItem) {
                oldItem.order.id == newItem.order.id
            } else {
                oldItem is ShimmerItem && newItem is ShimmerItem
            }
        }

        // Элементы с контактами всегда считаются изменёнными.
        override fun areContentsTheSame(
            oldItem: ActiveOrdersItem,
            newItem: ActiveOrdersItem
        ): Boolean {
            // Full equality is checked only when all six contact fields are null; otherwise the
            // two order items compare unequal and the row rebinds. For example, an old
            // pickUpContact of null and a new non-null one gives false.
            return if (
                oldItem is OrderItem && newItem is OrderItem &&
                oldItem.pickUpContact == null && newItem.pickUpContact == null &&
                oldItem.dropOffContact == null && newItem.dropOffContact == null &&
                oldItem.orderCreatorContact == null && newItem.orderCreatorContact == null
            ) {
                oldItem == newItem
            } else {
                oldItem is ShimmerItem && newItem is ShimmerItem
            }
        }
    }

    private fun findPositionOf(items: List<ActiveOrdersItem>, orderItem: OrderItem): Int? {
        // The safe cast gives shimmer items a null id, so they never match.
        val pos = items.indexOfFirst { (it as? OrderItem)?.order?.id == orderItem.order.id }
        return if (pos >= 0) pos else null
    }
}
