/*
 * Shows the active-orders list, choosing an empty-state row or an order row for each item, and
 * leaves diffing of updates to the superclass's AsyncListDiffer. The selected id lives in one
 * AtomicLong. setSelectedId writes it, and the order delegates read it through the provider
 * lambda. replaceItem swaps in one order by its orderId and resubmits a copied list.
 */
package injection

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.offline.OfflineSyncSession
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.orders.presentation.active.OrderItemState
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import orderlist.EmptyOrderBindingInflater
import orderlist.OrderItemDelegates
import orderlist.OrderLayoutInflaterProvider
import java.util.concurrent.atomic.AtomicLong

/**
 * A selectedId of zero is the default when no order is chosen. The provider reads a holder made
 * with the constructor, since the superclass call cannot see this adapter's properties.
 */
internal class ActiveOrdersAdapter(
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    notificationManager: OfflineSyncSession,
    onOrderClickListener: (Order) -> Unit,
    onPayClicked: (Order) -> Unit,
    onSelectPaymentMethodClicked: (Order) -> Unit,
    selectedId: Long = 0L,
    private val selectedIdHolder: AtomicLong = AtomicLong(selectedId),
) : AsyncListDifferDelegationAdapter<OrderItemState>(
    OrderItemDiffCallback(),
    adapterDelegateViewBinding<OrderItemState.Empty, OrderItemState, ViewBinding>(
        viewBinding = EmptyOrderBindingInflater,
        on = ItemTypePredicate(),
        layoutInflater = OrderLayoutInflaterProvider,
        block = EmptyViewBinder
    ),
    OrderItemDelegates.create(
        uiLocalizator = uiLocalizator,
        paymentMethodConverter = paymentMethodConverter,
        notificationManager = notificationManager,
        onOrderClickListener = onOrderClickListener,
        // Supplies the selected id last set, at first the one passed to the constructor
        selectedIdProvider = { selectedIdHolder.get() },
        onPayClicked = onPayClicked,
        onSelectPaymentMethodClicked = onSelectPaymentMethodClicked
    )
) {

    // toList passes the differ a fresh list, so a caller that later mutates its own list cannot
    // change the list being diffed; null clears the list.
    override fun setItems(items: List<OrderItemState>?) = super.setItems(items?.toList())

    // Only stores the id for the provider to read. It notifies no rows itself.
    fun setSelectedId(newId: Long) = run { selectedIdHolder.set(newId) }

    // If no current row has the same orderId, nothing happens. Example: for items [Empty, A(id 5),
    // B(id 7)] and a new item with id 7, the index is 2 and the submitted list is [Empty, A, new].
    // Position 2 is then notified so it rebinds without waiting for the async diff.
    fun replaceItem(newOrderItem: OrderItemState.OrderItem) {
        val currentItem = items

        currentItem.indexOfOrder(newOrderItem)?.let { index ->
            items.toMutableList().also { orders ->
                orders[index] = newOrderItem
            }.run {
                setItems(this)
                notifyItemChanged(index)
            }
        }
    }

    private fun List<OrderItemState>.indexOfOrder(orderItem: OrderItemState.OrderItem): Int? {
        // indexOfFirst gives -1 when no order row matches, and takeIf turns that into null so the
        // caller's let is skipped.
        return indexOfFirst {
            ((it as? OrderItemState.OrderItem)?.order?.orderId == orderItem.order.orderId)
        }.takeIf { it >= 0 }
    }

    private class OrderItemDiffCallback : DiffUtil.ItemCallback<OrderItemState>() {
        /**
         * Order rows match by orderId alone, and any two Empty rows match. An order row never
         * matches an Empty row.
         */
        override fun areItemsTheSame(oldItem: OrderItemState, newItem: OrderItemState) = when {
            oldItem is OrderItemState.OrderItem && newItem is OrderItemState.OrderItem ->
                oldItem.order.orderId == newItem.order.orderId
            oldItem is OrderItemState.Empty && newItem is OrderItemState.Empty -> true
            else -> false
        }

        override fun areContentsTheSame(oldItem: OrderItemState, newItem: OrderItemState): Boolean = when {
            oldItem is OrderItemState.OrderItem && newItem is OrderItemState.OrderItem -> {
                // True only when neither row has a primary, secondary or tertiary option and the
                // two rows are equal. If either side has any option, the row is reported as
                // changed on every diff, even when both rows are equal.
                oldItem.secondaryOption == null &&
                newItem.secondaryOption == null &&
                oldItem.primaryOption == null &&
                newItem.primaryOption == null &&
                oldItem.tertiaryOption == null &&
                newItem.tertiaryOption == null &&
                oldItem == newItem
            }

            oldItem is OrderItemState.Empty && newItem is OrderItemState.Empty -> true
            else -> false
        }
    }

    // The empty state needs no view setup
    private object EmptyViewBinder : (AdapterDelegateViewBindingViewHolder<OrderItemState.Empty, ViewBinding>) -> Unit {
        override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OrderItemState.Empty, ViewBinding>) {}
    }

    private class ItemTypePredicate : (Any?, List<Any?>, Int) -> Boolean {
        /**
         * Sends Empty items to the empty-state delegate; every other item is left for the order
         * delegates.
         */
        override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
            return item is OrderItemState.Empty
        }
    }
}
