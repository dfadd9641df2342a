/*
 * Renders ShareItem entries in a mixed-type RecyclerView list built with AdapterDelegates.
 * Positions holding a ShareItem are claimed, their holders are inflated from the item layout, and
 * each bind stores the item so the holder's single throttled click listener reports whichever item
 * is currently bound.
 */
package com.ixbevex.chatshare.ui.sharedialog.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chatshare.databinding.ItemShareBinding
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ShareItemAdapterDelegate(private val onClickListener: (ShareItem) -> Unit) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemShareBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run { ViewHolder(this) }
    }

    /**
     * Elements that are not ShareItem are left for other delegates in the same manager.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ShareItem
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ShareItem)
    }

    inner class ViewHolder(private val viewBinding: ItemShareBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Replaced on each bind and read at click time, so a recycled holder reports its newest
         * item.
         */
        private lateinit var item: ShareItem

        init {
            viewBinding.root.setThrottledClickListener {
                onClickListener(item)
            }
        }

        fun bind(item: ShareItem) {
            this.item = item

            with(viewBinding) {
                iconImageView.setImageDrawable(item.icon)

                when (item) {
                    is ShareItem.App -> {
                        // Clears values that a recycled holder may keep from an Other item.
                        iconImageView.background = null
                        iconImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    }

                    is ShareItem.Other -> {
                        iconImageView.background = item.background
                        iconImageView.scaleType = ImageView.ScaleType.CENTER
                    }
                }

                labelTextView.text = item.label
            }
        }
    }
}
