/*
 * Shows a loading row wherever the list holds the AddressLoadingItem object. It inflates the
 * loading layout and binds nothing, since the row carries no data.
 */
package com.ixbevex.addresspicker.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.addresspicker.databinding.ItemAddressListLoadingBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AddressLoadingDelegate: AdapterDelegate<List<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemAddressListLoadingBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    /**
     * This is a type check against the singleton, so any position holding it is a loading row;
     * there is no bounds check, so position must be within items.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean =
        items[position] is AddressLoadingItem

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {}

    /**
     * Keeps no reference to the binding, since nothing is updated after inflation.
     */
    private class ViewHolder(viewBinding: ItemAddressListLoadingBinding):
        RecyclerView.ViewHolder(viewBinding.root)
}
