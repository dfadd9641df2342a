/*
 * Builds the list delegate for divider items, inflating a progress layout. It has no bind block,
 * so every divider item shows the same static view.
 */
package orderlist

import app.binding5.ProgressBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.order.item.DiffableItem

internal fun createPlaceholderDelegate(): AdapterDelegate<List<DiffableItem>> {
    return adapterDelegateViewBinding<DiffableItem.DividerItem, DiffableItem, ProgressBinding>(
        { layoutInflater, root -> ProgressBinding.inflate(layoutInflater, root, false) }
    ) {
    }
}
