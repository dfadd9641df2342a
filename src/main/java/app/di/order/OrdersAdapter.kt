/*
 * Shows order rows in a RecyclerView, diffing each new list off the main thread through
 * AsyncListDifferDelegationAdapter and handing every row to one of four delegates passed to the
 * superclass constructor. Callers push data through submitItems, which records whether more pages
 * exist before giving the list to setItems. onBindViewHolder reads that flag to call
 * onLoadPageListener as binding nears the end of the list. Only onLoadPageListener is kept as a
 * property; the other callbacks are consumed while the delegates are built.
 */
package app.di.order

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.cart2.CartItemMapper
import app.order.delegate.LoadingItemMapper
import app.order.delegate.OrderViewBinder
import app.order.delegate.OrderViewType
import app.order.delegate.RetryItemMapper
import app.order.item.DiffableItem
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ixbevex.coreentity.entity.payment.PaymentMethod

/**
 * The fourth delegate accepts only DiffableItem.Placeholder rows and has an empty bind block.
 */
class OrdersAdapter(
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    onOrderClickListener: (OrderData) -> Unit,
    onOrderAgainClickListener: (
        paymentMethod: PaymentMethod,
        merchantId: String,
        teldaNorId: String
    ) -> Unit,
    onRetryClickListener: () -> Unit,
    private val onLoadPageListener: () -> Unit
) : AsyncListDifferDelegationAdapter<DiffableItem>(
    DiffCallback(),
    CartItemMapper.create(
        uiLocalizator = uiLocalizator,
        paymentMethodConverter = paymentMethodConverter,
        onOrderClickListener = onOrderClickListener,
        onOrderAgainClickListener = onOrderAgainClickListener
    ),
    RetryItemMapper.create(onRetryClickListener),
    LoadingItemMapper.create(),
    adapterDelegateViewBinding<DiffableItem.Placeholder, DiffableItem, ViewBinding>(
        viewBinding = OrderViewBinder,
        on = { item, _, _ -> item is DiffableItem.Placeholder },
        layoutInflater = OrderViewType
    ) {
        // Static view, nothing to bind
    }
) {
    // DiffUtil calls areContentsTheSame only for pairs where areItemsTheSame returned true, so
    // isSameItem decides identity and isSameAs decides whether a row is rebound.
    private class DiffCallback : DiffUtil.ItemCallback<DiffableItem>() {
        override fun areItemsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean =
            oldItem.isSameItem(newItem)

        override fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem): Boolean =
            oldItem.isSameAs(newItem)
    }

    // Starts false, so no page is requested until submitItems passes true.
    private var hasMore = false

    fun submitItems(items: List<DiffableItem>, hasMore: Boolean) {
        // Set before setItems because the diff finishes later, and binds that happen in between
        // already read the new flag.
        this.hasMore = hasMore
        setItems(items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Binding through the delegates comes first, so the row is drawn even if the page callback
        // throws.
        super.onBindViewHolder(holder, position, payloads)
        // Request the next page once binding reaches the last few items
        if (position >= itemCount - PRE_FETCH_THRESHOLD && hasMore) {
            onLoadPageListener()
        }
    }

    companion object {
        /**
         * Counted in rows from the end of the current list.
         */
        private const val PRE_FETCH_THRESHOLD = 5
    }
}
