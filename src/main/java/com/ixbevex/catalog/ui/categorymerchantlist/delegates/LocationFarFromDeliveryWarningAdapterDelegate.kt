/*
 * Shows the warning row for every list element that is the ItemLocationFarFromDeliveryWarning
 * singleton and hooks its close image to the constructor callback. The row carries no data, so
 * binding ignores items, position and payloads.
 */
package com.ixbevex.catalog.ui.categorymerchantlist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.catalog.databinding.ItemMerchantLocationFarFromDeliveryWarningBinding
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LocationFarFromDeliveryWarningAdapterDelegate(
    private val onCloseClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * An `is` check on an object matches that single instance, and position must lie within items.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is ItemLocationFarFromDeliveryWarning

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            ItemMerchantLocationFarFromDeliveryWarningBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind()
    }

    private inner class ViewHolder(private val binding: ItemMerchantLocationFarFromDeliveryWarningBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind() {
            // Set on each bind; the holder keeps no item state, so recycled views need nothing
            // cleared.
            binding.closeLocationFarFromDeliveryWarningImageView.setThrottledClickListener { onCloseClickListener() }
        }
    }
}
