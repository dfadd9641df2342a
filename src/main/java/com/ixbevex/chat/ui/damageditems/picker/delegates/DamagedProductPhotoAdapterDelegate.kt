/*
 * Draws each DamagedProductPhotoItem in a List<Any> adapter as a photo with a remove button.
 * isForViewType claims only positions that hold that item type. onBindViewHolder then casts the
 * holder and the item and calls bind. The remove callback gets the photo URI string, not the
 * adapter position.
 */
package com.ixbevex.chat.ui.damageditems.picker.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.databinding.ItemDamagedProductPhotoBinding
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class DamagedProductPhotoAdapterDelegate(
    private val onRemoveClickListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            viewBinding = ItemDamagedProductPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int,
    ): Boolean {
        return items[position] is DamagedProductPhotoItem
    }

    /**
     * Payloads are ignored, so every bind is a full rebind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind(items[position] as DamagedProductPhotoItem)
    }

    inner class ViewHolder(
        private val viewBinding: ItemDamagedProductPhotoBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: DamagedProductPhotoItem) {
            // The listener is replaced on every bind, so a recycled holder reports the URI of the
            // item it now shows.
            viewBinding.damagedRemoveImageView.setThrottledClickListener {
                onRemoveClickListener.invoke(item.photoUri)
            }
            // Glide.with(view) ties the load to that view, and loading into the same ImageView
            // replaces its earlier request.
            Glide.with(viewBinding.root).load(item.photoUri).into(viewBinding.damagedPhotoImageView)
        }
    }
}
