/*
 * Adapter for a banner carousel that uses a single delegate, BannerHorizontalAdapterDelegate, to
 * draw each banner at the given width. When there is more than one banner, it reports a
 * near-maximal count and maps each virtual position back onto the real list by modulo, so
 * scrolling appears endless. realItemCount exposes the true size for callers that need it.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.horizontalitemviewdelegates.BannerHorizontalAdapterDelegate
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class TaldeMexBannerAdapter(
    private val items: List<BaseTaldeMexViewModel>,
    private val itemWidth: Int,
    private val itemClick: OnCatalogItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegateManager: AdapterDelegatesManager<List<BaseTaldeMexViewModel>> =
        AdapterDelegatesManager<List<BaseTaldeMexViewModel>>().apply {
            addDelegate(BannerHorizontalAdapterDelegate(itemWidth, itemClick))
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Both binding and type lookup use the wrapped position, so the delegate only ever sees
        // indices from 0 to items.size - 1.
        delegateManager.onBindViewHolder(items, getRealPosition(position), holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(items, getRealPosition(position))
    }

    // Several banners are shown as an endless carousel
    override fun getItemCount(): Int {
        // For example, with 3 banners the count is 2147483646, while a single banner gives 1 and
        // never wraps.
        return if (items.size > 1) Int.MAX_VALUE - 1 else items.size
    }

    /**
     * The actual banner count, for example 3, unlike getItemCount, which reports Int.MAX_VALUE - 1
     * for the same list.
     */
    val realItemCount: Int get() = items.size

    /**
     * Wraps virtual positions, e.g. position 7 with 3 banners gives 1. An empty list would divide
     * by zero here, so getItemCount reports 0 for it and no position is requested.
     */
    private fun getRealPosition(position: Int) = position % items.size
}
