/*
 * Shows order history as shimmer placeholders, order rows and a load-next-page row, each drawn by
 * its own delegate, while AsyncListDiffer computes updates on a background thread. Order rows pass
 * click, reorder and rate events to the given listeners, and the load-page row calls onLoadPage.
 * New data reaches the screen through setItems, which hands a fresh copy of the list to the
 * differ. The private diff callback then decides which rows are kept, moved or rebound.
 */
package app.orders.di

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.ixbevex.orders.presentation.history.HistoryListItem
import com.ixbevex.orders.presentation.history.HistoryListItem.LoadNextPageItem
import com.ixbevex.orders.presentation.history.HistoryListItem.OrderItem
import com.ixbevex.orders.presentation.history.HistoryListItem.ShimmerItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import delegates.CopySource
import delegates.LoadPageDelegates
import delegates.OrderListDelegates
import com.ixbevex.toyou.android.ui.common.view.loading.loading.ShimmerDelegate
import app.offline.OfflineSyncSession
import app.ui.DateFormatter
import app.ui.PaymentIconProvider

class OrderHistoryAdapter(
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    notificationManager: OfflineSyncSession,
    onOrderClickListener: (HistoryListItem.OrderItem) -> Unit,
    onOrderAgainListener: (HistoryListItem.OrderItem) -> Unit,
    rateOrderListener: (HistoryListItem.OrderItem) -> Unit,
    onLoadPage: () -> Unit,
) : AsyncListDifferDelegationAdapter<HistoryListItem>(
    OrderItemDiffCallback(),
    adapterDelegateViewBinding<ShimmerItem, HistoryListItem, ViewBinding>(
        ShimmerDelegate,
        HeaderItemPredicate(),
        CopySource,
        NoOpDelegateInitializer,
    ),
    OrderListDelegates.orderItemDelegate(
        uiLocalizator = uiLocalizator,
        paymentMethodConverter = paymentMethodConverter,
        notificationManager = notificationManager,
        onOrderClickListener = onOrderClickListener,
        onOrderAgainListener = onOrderAgainListener,
        rateOrderListener = rateOrderListener,
    ),
    LoadPageDelegates.loadPageDelegate(onLoadPage)
) {
    /**
     * This initializer is passed to the shimmer delegate and binds nothing, so shimmer rows show
     * only their layout.
     */
    private object NoOpDelegateInitializer : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
        override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
            // No operation
        }
    }

    /**
     * Claims an item for the shimmer delegate when it is a ShimmerItem, and ignores the list and
     * position arguments.
     */
    private class HeaderItemPredicate : (Any?, List<*>, Int) -> Boolean {
        override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
            return item is HistoryListItem.ShimmerItem
        }
    }


    /**
     * AsyncListDiffer ignores a submitted list that is the same instance as its current one.
     * Copying lets a caller change its own list, resubmit it and still get a diff. A null list
     * passes through as null.
     */
    override fun setItems(list: List<HistoryListItem>?) {
        val newList = list?.toList()
        super.setItems(newList)
    }

    private class OrderItemDiffCallback : DiffUtil.ItemCallback<HistoryListItem>() {
        override fun areContentsTheSame(oldItem: HistoryListItem, newItem: HistoryListItem): Boolean {
            return contentsMatch(oldItem, newItem)
        }

        override fun areItemsTheSame(oldItem: HistoryListItem, newItem: HistoryListItem): Boolean {
            return itemsMatch(oldItem, newItem)
        }

        private fun contentsMatch(oldItem: HistoryListItem, newItem: HistoryListItem): Boolean {
            return when {
                (oldItem is ShimmerItem && newItem is ShimmerItem)
                        || (oldItem is LoadNextPageItem && newItem is LoadNextPageItem && oldItem == newItem) -> true

                oldItem is OrderItem && newItem is OrderItem -> {
                    // Order rows count as unchanged only when neither row has a primary, secondary
                    // or tertiary option and the two rows are equal. For example, two equal rows
                    // where one has a primaryOption return false, so that row is rebound on every
                    // update.
                    oldItem.secondaryOption == null
                            && newItem.secondaryOption == null
                            && oldItem.primaryOption == null
                            && newItem.primaryOption == null
                            && oldItem.tertiaryOption == null
                            && newItem.tertiaryOption == null
                            && oldItem == newItem
                }

                else -> false
            }
        }

        /**
         * Any two shimmer items, or any two load-next-page items, count as the same row. Order
         * rows match on order.orderId, and items of different types never match.
         */
        private fun itemsMatch(oldItem: HistoryListItem, newItem: HistoryListItem): Boolean {
            return when {
                (oldItem is ShimmerItem && newItem is ShimmerItem)
                        || (oldItem is LoadNextPageItem && newItem is LoadNextPageItem) -> true

                oldItem is OrderItem && newItem is OrderItem -> oldItem.order.orderId == newItem.order.orderId

                else -> false
            }
        }
    }
}
