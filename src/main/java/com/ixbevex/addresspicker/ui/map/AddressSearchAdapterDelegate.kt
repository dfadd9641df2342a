/*
 * Shows a search progress row for ItemAddressSearchProgress entries. The row is static, so it is
 * inflated once per holder and binding leaves it unchanged.
 */
package com.ixbevex.addresspicker.ui.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.addresspicker.databinding.ItemAddressSearchProgressBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AddressSearchAdapterDelegate: AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemAddressSearchProgressBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean =
        position < items.size && items[position] is ItemAddressSearchProgress

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {}

    private inner class ViewHolder(
        private val itemBinding: ItemAddressSearchProgressBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
