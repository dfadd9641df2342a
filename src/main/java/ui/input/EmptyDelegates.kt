/*
 * Provides the adapter delegate that shows ListItem.DividerItem entries as a ShimmerBinding view
 * with no data bound. The on predicate selects DividerItem, inflateEmpty creates the view and
 * EmptyInflaterFactory supplies the inflater.
 */
package ui.input

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding9.ShimmerBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.customproduct.ListItem

object EmptyDelegates {

    fun createEmptyDelegate(): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<ListItem.DividerItem, ListItem, ShimmerBinding>(
            viewBinding = ::inflateEmpty,
            on = { item, _, _ -> item is ListItem.DividerItem },
            block = { bindEmpty(this) },
            layoutInflater = EmptyInflaterFactory::createInflater
        )

    private fun inflateEmpty(inflater: LayoutInflater, root: ViewGroup): ShimmerBinding {
        return ShimmerBinding.inflate(inflater, root, false)
    }

    /**
     * Runs once when the view holder is created; it registers no bind callback, so the view shows
     * only what its layout defines.
     */
    private fun bindEmpty(holder: AdapterDelegateViewBindingViewHolder<ListItem.DividerItem, ShimmerBinding>) {
        // No bindings for empty item
    }
}
