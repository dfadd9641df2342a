package com.ixbevex.chat.ui.missingitems.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.databinding.ItemMissingLoadingItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The shimmer row for each ItemLoading; it shows no item data, so there is nothing to bind.
 */
class LoadingAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] === ItemLoading

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            ItemMissingLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        ) {}

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit
}
