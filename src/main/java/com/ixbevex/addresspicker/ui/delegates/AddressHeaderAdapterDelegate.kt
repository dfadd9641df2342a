/*
 * Renders header rows for a delegate-based adapter whose items are a List<*>. The adapter asks
 * isForViewType at each position, and this delegate claims AddressHeaderItem entries. It inflates
 * the header layout once per view holder and, on bind, copies the item's title into the title text
 * view.
 */
package com.ixbevex.addresspicker.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.addresspicker.databinding.ItemAddressListHeaderBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import addresspicker.ui.delegates.AddressHeaderItem

class AddressHeaderAdapterDelegate: AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemAddressListHeaderBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    /**
     * Unlike the map delegates, this does no bounds check, so position must lie within items or
     * the lookup throws.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean =
        items[position] is AddressHeaderItem

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as AddressHeaderItem)
    }

    private inner class ViewHolder(
        private val viewBinding: ItemAddressListHeaderBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: AddressHeaderItem) {
            viewBinding.titleTextView.text = item.title
        }
    }
}
