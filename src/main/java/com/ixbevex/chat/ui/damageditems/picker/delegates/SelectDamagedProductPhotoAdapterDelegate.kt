/*
 * Draws the SelectDamagedProductPhotoItem cell, a tile that runs the supplied callback when
 * tapped. The cell carries no data, so the click listener is set once in the ViewHolder init and
 * not on each bind.
 */
package com.ixbevex.chat.ui.damageditems.picker.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.databinding.ItemDamagedSelectPhotoBinding
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class SelectDamagedProductPhotoAdapterDelegate(
    private val onClickListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            viewBinding = ItemDamagedSelectPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    override fun isForViewType(
        items: List<Any>,
        position: Int,
    ): Boolean {
        return items[position] is SelectDamagedProductPhotoItem
    }

    /**
     * This is left empty because the marker item has no fields to show.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
    }

    inner class ViewHolder(
        viewBinding: ItemDamagedSelectPhotoBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // The listener is set once when the holder is created and stays with it through
            // recycling.
            viewBinding.root.setThrottledClickListener {
                onClickListener.invoke()
            }
        }
    }
}
