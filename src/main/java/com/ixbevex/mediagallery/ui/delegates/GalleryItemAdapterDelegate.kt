/*
 * Shows gallery items in a RecyclerView as one delegate of an adapter whose list mixes item types.
 * isForViewType claims positions holding a GalleryItem, onCreateViewHolder inflates the image
 * element, and onBindViewHolder casts the item and hands it to the holder. The holder keeps the
 * last bound item, so its single click listener reports that item's uri to the supplied
 * OnItemClickListener.
 */
package com.ixbevex.mediagallery.ui.delegates

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.mediagallery.databinding.ImageActionImageElementBinding
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class GalleryItemAdapterDelegate(
    private val onItemClickListener: OnItemClickListener
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding =
            ImageActionImageElementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    /**
     * This check is the only guard for the casts in onBindViewHolder, which runs only for
     * positions this delegate claimed.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is GalleryItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as GalleryItem)
    }

    private inner class ViewHolder(private val viewBinding: ImageActionImageElementBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Replaced on every bind; the listener set up in init reads it at click time, so a
         * recycled holder reports its newest item.
         */
        private lateinit var galleryItem: GalleryItem

        init {
            viewBinding.root.setOnClickListener {
                onItemClickListener.onItemClicked(galleryItem.uri)
            }
        }

        fun bind(item: GalleryItem) {
            this.galleryItem = item

            // Flags map to VISIBLE or GONE, so a hidden indicator takes no layout space.
            viewBinding.selectIndicatorImageView.visibility =
                if (item.selected) View.VISIBLE else View.GONE
            viewBinding.videoIndicatorImageView.visibility =
                if (item.isVideo) View.VISIBLE else View.GONE

            // The uri string is parsed and loaded into the thumbnail again on every bind.
            Glide.with(viewBinding.root.context).load(Uri.parse(item.uri)).into(viewBinding.imageView)
        }
    }
}
