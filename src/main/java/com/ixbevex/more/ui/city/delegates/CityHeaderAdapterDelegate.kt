/*
 * Renders CityHeaderItem entries of the mixed city list as header rows, using view binding of the
 * header layout. isForViewType claims positions holding a CityHeaderItem, and onBindViewHolder
 * casts the holder and item before binding.
 */
package com.ixbevex.more.ui.city.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.more.databinding.ItemHeaderBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CityHeaderAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CityHeaderItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as CityHeaderItem)
    }

    private inner class ViewHolder(private val viewBinding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: CityHeaderItem) {
            // The binding's root is the text view itself, so each bind replaces its whole text
            // with the title.
            viewBinding.root.text = item.headerTitle
        }
    }
}
