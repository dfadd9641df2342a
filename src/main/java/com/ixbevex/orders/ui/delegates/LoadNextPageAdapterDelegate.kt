/*
 * Draws the order list's footer row for loading more pages, showing either a spinner or an error
 * title with a retry button. A READY row requests the next page as soon as it is bound, and the
 * retry button calls the same onLoadPage callback.
 */
package com.ixbevex.orders.ui.delegates

import android.view.View
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.orders.databinding.ItemLoadNextPageBinding
import com.ixbevex.orders.presentation.history.OrderListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun loadNextPageAdapterDelegate(
    onLoadPage: () -> Unit,
) = adapterDelegateViewBinding<OrderListItem.LoadNextPageItem, OrderListItem, ItemLoadNextPageBinding>(
    viewBinding = { layoutInflater, root -> ItemLoadNextPageBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is OrderListItem.LoadNextPageItem },
) {
    // The listener is set once when the row is created, not in bind, so rebinding does not add
    // more listeners.
    binding.loadNextPageButton.setThrottledClickListener {
        onLoadPage()
    }

    bind {
        when (item.state) {
            OrderListItem.LoadNextPageState.ERROR -> {
                binding.setState(isError = true)
            }
            OrderListItem.LoadNextPageState.READY -> {
                // Binding a ready item requests the next page right away
                onLoadPage()
                binding.setState(isError = false)
            }
            OrderListItem.LoadNextPageState.PROGRESS -> {
                binding.setState(isError = false)
            }
        }
    }
}

/**
 * Error shows the title and button and hides the spinner; false shows only the spinner.
 */
private fun ItemLoadNextPageBinding.setState(isError: Boolean) {
    loadNextPageTitle.visibility = if (isError) View.VISIBLE else View.GONE
    loadNextPageButton.visibility = if (isError) View.VISIBLE else View.GONE
    loadNextPageProgress.visibility = if (isError) View.GONE else View.VISIBLE
}
