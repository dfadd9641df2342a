/*
 * Top-level adapter for a catalog screen. Each position of model.items is rendered by whichever
 * registered delegate claims it. Every RecyclerView callback is forwarded to one
 * AdapterDelegatesManager, and type lookup, binding and the count all read the same model.items.
 * As a result, positions and types stay consistent as long as the adapter is notified whenever
 * that list changes. Header, banner, scrolled and simple horizontal sections, special category
 * layouts by column count, and fake placeholders are registered once in init.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.horizontalitemviewdelegates.SimpleHorizontalAdapterDelegate
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates.DelegateSpecialsCategoryFake
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates.DelegateSpecialsCategoryFourOrMoreColumns
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates.DelegateSpecialsCategoryOneColumn
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates.DelegateSpecialsCategoryThreeColumns
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates.DelegateSpecialsCategoryTwoColumns
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.TaldeMexViewModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class TaldeMexAdapter(
    context: Context,
    val model: TaldeMexViewModel,
    private val itemClick: OnCatalogItemClick,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The manager asks delegates in the order they were added, and the first one that claims an
     * item decides its view type. No fallback delegate is registered, so an item that no delegate
     * claims makes the manager throw.
     */
    private val delegateManager: AdapterDelegatesManager<List<BaseTaldeMexViewModel>>

    init {
        delegateManager = AdapterDelegatesManager<List<BaseTaldeMexViewModel>>().apply {
            addDelegate(HeaderAdapterDelegate(context))
            addDelegate(BannerAdapterDelegate(context, itemClick))
            addDelegate(ScrolledAdapterDelegate(context, itemClick))
            // The screen width in pixels is read once, when this adapter is constructed, and
            // passed as a plain Int.
            addDelegate(SimpleHorizontalAdapterDelegate(context, itemClick, context.resources.displayMetrics.widthPixels))

            // Specials categories are split by column count: one, two, three, or four or more.
            // Only the fake delegate takes no click listener.
            addDelegate(DelegateSpecialsCategoryOneColumn(itemClick))
            addDelegate(DelegateSpecialsCategoryTwoColumns(itemClick))
            addDelegate(DelegateSpecialsCategoryThreeColumns(itemClick))
            addDelegate(DelegateSpecialsCategoryFourOrMoreColumns(itemClick))
            addDelegate(DelegateSpecialsCategoryFake())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * Binding uses no payloads, so partial updates still go through a full bind of the delegate.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = delegateManager.onBindViewHolder(model.items, position, holder)

    /**
     * The recycle and attach/detach callbacks are forwarded so that the delegate owning a holder's
     * view type can react to them.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegateManager.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) =
        delegateManager.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) =
        delegateManager.onViewDetachedFromWindow(holder)

    override fun getItemViewType(position: Int): Int =
        delegateManager.getItemViewType(model.items, position)

    /**
     * The count comes from the same list used for types and binding, so every requested position
     * is a valid index into it.
     */
    override fun getItemCount(): Int = model.items.size
}
