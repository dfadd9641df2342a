/*
 * Renders Tag rows inside a delegation adapter. isForViewType claims any position holding a Tag,
 * onCreateViewHolder inflates the row layout, and onBindViewHolder casts the row and hands the tag
 * to the holder. The holder keeps the last bound tag, so its throttled click handler reports the
 * current one.
 */
package com.ixbevex.catalog.ui.details.tags.tagslist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.catalog.databinding.ItemTagBinding
import com.ixbevex.coreentity.entity.catalog.Tag
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TagAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val onTagClickListener: (Tag) -> Unit,
) : AdapterDelegate<List<Any>>() {

    inner class ViewHolder(
        private val viewBinding: ItemTagBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Assigned on each bind, so the click listener, installed once per holder, reports
         * whichever tag the recycled holder currently shows.
         */
        lateinit var tag: Tag

        init {
            viewBinding.root.setThrottledClickListener {
                onTagClickListener.invoke(tag)
            }
        }

        fun bind(tagItem: Tag) {
            this.tag = tagItem
            viewBinding.apply {
                tagNameTextView.text = this@ViewHolder.tag.name
                // productsCount goes through uiLocalizator.formatNumber rather than toString, so
                // the number follows its formatting.
                productsCountTextView.text = uiLocalizator.formatNumber(this@ViewHolder.tag.productsCount)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Tag
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>,
    ) {
        holder as ViewHolder
        holder.bind(items[position] as Tag)
    }

}
