/*
 * Renders the add-new-address row for any AddAddressItem position, inflating its own binding and
 * showing the item's text. The click handler is attached once when a holder is created, so
 * rebinding a recycled holder only updates the text.
 */
package com.ixbevex.addresspicker.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.addresspicker.databinding.ItemAddressListAddNewBinding
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import addresspicker.ui.delegates.AddAddressItem

internal class AddAddressAdapterDelegate(private val onClickListener: () -> Unit) :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AddAddressItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemAddressListAddNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as AddAddressItem
        (holder as ViewHolder).bind(item)
    }

    /**
     * Inner, so the holder can call the delegate's onClickListener. The listener passes no item,
     * so every add row triggers the same callback.
     */
    private inner class ViewHolder(private val viewBinding: ItemAddressListAddNewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.setThrottledClickListener { onClickListener() }
        }

        fun bind(item: AddAddressItem) {
            viewBinding.addNewAddressTextView.text = item.text
        }
    }
}
