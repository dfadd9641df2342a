/*
 * Shared base for the horizontal section delegates. It claims rows by type and routes binding to
 * AbstractHorizontalViewHolder.bind, so each subclass only needs to create its own holder.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.horizontalitemviewdelegates

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.HorizontalViewModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

abstract class HorizontalAdapterDelegate : AdapterDelegate<List<BaseTaldeMexViewModel>>() {
    override fun isForViewType(items: List<BaseTaldeMexViewModel>, position: Int): Boolean {
        // Claims every item with type HORIZONTAL; each horizontal delegate uses this same test.
        return items[position].type == BaseTaldeMexViewModel.HORIZONTAL
    }

    /**
     * Casts both the holder and the item. A holder or model of another type throws
     * ClassCastException. Payloads are ignored, so every rebind, even a partial change, rebuilds
     * the whole row.
     */
    override fun onBindViewHolder(
        items: List<BaseTaldeMexViewModel>, position: Int, viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (viewHolder as AbstractHorizontalViewHolder).bind(
            items[position] as HorizontalViewModel,
            position,
            items.size
        )
    }
}
