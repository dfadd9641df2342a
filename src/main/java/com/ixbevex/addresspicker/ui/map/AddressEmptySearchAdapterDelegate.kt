/*
 * Displays a message row for an ItemAddressEmptySearch entry in the map picker list. isForViewType
 * claims such entries, onCreateViewHolder inflates the empty-search layout, and binding copies the
 * item's message into the text view.
 */
package com.ixbevex.addresspicker.ui.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.addresspicker.databinding.ItemAddressEmptySearchBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AddressEmptySearchAdapterDelegate: AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemAddressEmptySearchBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean =
        position < items.size && items[position] is ItemAddressEmptySearch

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ItemAddressEmptySearch)
    }

    private inner class ViewHolder(
        private val itemBinding: ItemAddressEmptySearchBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: ItemAddressEmptySearch) {
            itemBinding.messageTextView.text = item.message
        }
    }
}
