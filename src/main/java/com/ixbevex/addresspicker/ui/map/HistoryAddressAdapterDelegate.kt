/*
 * Shows history delivery locations in a RecyclerView list of mixed item types and reports taps on
 * them. The delegate claims positions whose item is a DeliveryLocation.Defined.History, inflates a
 * row binding for each new holder and binds the item's joined address text. Each holder keeps its
 * last bound item so that its click listener, set once at creation, passes the current item to the
 * callback.
 */
package com.ixbevex.addresspicker.ui.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.addresspicker.databinding.ItemHistoryAddressBinding
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HistoryAddressAdapterDelegate(private val onAddressPlaceClickListener: ((DeliveryLocation.Defined.History) -> Unit)) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = ItemHistoryAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun isForViewType(items: List<Any>, pos: Int): Boolean {
        // The bounds check makes an out-of-range position return false instead of throwing.
        return pos < items.size && items[pos] is DeliveryLocation.Defined.History
    }

    override fun onBindViewHolder(
        items: List<Any>,
        pos: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as ViewHolder).bind(
            (items[pos] as DeliveryLocation.Defined.History),
        )
    }

    private inner class ViewHolder(private val itemBinding: ItemHistoryAddressBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The click listener reads this, so bind must assign it before any click is handled.
         */
        private lateinit var item: DeliveryLocation.Defined.History

        init {
            // This is registered once per holder. It reads item when the click happens, so a
            // recycled holder reports the item it was bound to last.
            itemBinding.root.setOnClickListener {
                onAddressPlaceClickListener.invoke(item)
            }
        }

        fun bind(item: DeliveryLocation.Defined.History) {
            this.item = item
            itemBinding.addressTextView.text = item.addressPlace.joinAddressParts()
        }
    }
}
