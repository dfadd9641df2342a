/*
 * Renders section headers in the same List<Any> country list. It handles positions holding a
 * CountryHeaderItem, inflates the header layout and writes headerTitle into it. CountryDelegate
 * takes the country rows, so each position is claimed by only one of the two delegates.
 */
package com.ixbevex.phoneeditor.ui.choosecountry.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.phoneeditor.databinding.ItemHeaderCountryBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class CountryHeaderAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemHeaderCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CountryHeaderItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as CountryHeaderItem)
    }

    private inner class ViewHolder(private val binding: ItemHeaderCountryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CountryHeaderItem) {
            // The layout's root view itself takes the text, so it must be a view with setText,
            // such as a TextView.
            binding.root.setText(item.headerTitle)
        }
    }
}
