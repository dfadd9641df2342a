/*
 * Provides the adapter delegate that shows ListItem.FooterItem entries as a warning banner holding
 * the custom_product_warning text, drawn through WarningViews.
 */
package ui.input

import com.ixbevex.coreui.R

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding9.WarningViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.customproduct.ListItem
import app.theme3.WarningViews

object WarningDelegates {
    fun createWarningDelegate(): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<ListItem.FooterItem, ListItem, WarningViewBinding>(
            viewBinding = ::inflateWarning,
            on = { item, _, _ -> item is ListItem.FooterItem },
            block = { bindWarning(this) },
            layoutInflater = WarningInflaterFactory::createInflater
        )

    private fun inflateWarning(inflater: LayoutInflater, parent: ViewGroup): WarningViewBinding {
        return WarningViewBinding.inflate(inflater, parent, false)
    }

    /**
     * The adapter delegate DSL runs this block once when the view holder is created, not on each
     * bind, which is enough because the banner text does not depend on the item.
     */
    private fun bindWarning(holder: AdapterDelegateViewBindingViewHolder<ListItem.FooterItem, WarningViewBinding>) {
        val view = holder.binding.root
        WarningViews.showWarningBanner(view, holder.getString(R.string.custom_product_warning))
    }
}
