package com.ixbevex.more.ui.preferreddrivers.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.more.databinding.ItemPreferredDriverLoadingBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders PreferredDriverLoadingItem rows as shimmer placeholders while the drivers load.
 */
class PreferredDriverLoadingDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemPreferredDriverLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PreferredDriverLoadingItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }
}
