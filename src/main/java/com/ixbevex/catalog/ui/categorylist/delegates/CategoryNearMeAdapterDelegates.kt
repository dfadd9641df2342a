package com.ixbevex.catalog.ui.categorylist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixbevex.catalog.databinding.ItemCategoryNearMeBinding
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders ItemCategoryNearMe as a card with the category image and name; a tap calls
 * onNearMeClickListener.
 */
class CategoryNearMeAdapterDelegates(
    private val onNearMeClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ItemCategoryNearMe
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemCategoryNearMeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ItemCategoryNearMe)
    }

    private inner class ViewHolder(private val binding: ItemCategoryNearMeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Attached once per holder; the callback takes no argument, so recycling needs no item.
            binding.nearMeCardView.setThrottledClickListener { onNearMeClickListener() }
        }

        fun bind(item: ItemCategoryNearMe) {
            binding.nearMeTextView.text = item.category.name
            item.category.image?.let { url ->
                Glide.with(binding.nearMeImageView).load(url).into(binding.nearMeImageView)
            }
        }
    }
}
