/*
 * Builds the list delegate for empty-state items, which shows an action button that calls
 * onRetryListener on a debounced click.
 */
package orderlist

import app.binding5.ActionButtonBinding
import app.card.setDebouncedClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.order.item.DiffableItem

internal fun createLoadMoreDelegate(
    onRetryListener: () -> Unit,
): AdapterDelegate<List<DiffableItem>> {
    return adapterDelegateViewBinding<DiffableItem.EmptyStateItem, DiffableItem, ActionButtonBinding>(
        { layoutInflater, root -> ActionButtonBinding.inflate(layoutInflater, root, false) }
    ) {
        // Set once when the view holder is created rather than per bind, because it uses no item
        // data.
        binding.actionButton.setDebouncedClickListener {
            onRetryListener()
        }
    }
}
