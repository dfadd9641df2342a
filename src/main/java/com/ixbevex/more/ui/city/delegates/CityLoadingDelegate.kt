package com.ixbevex.more.ui.city.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.more.databinding.ItemCityLoadingBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders CityLoadingItem rows as shimmer placeholders while the city list loads.
 */
class CityLoadingDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemCityLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CityLoadingItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }
}
