/*
 * Nested adapter for one scrolled section. It renders a fixed item list through three delegates:
 * horizontal items sized to itemWidth, specials categories, and fake placeholders. Creation,
 * binding and type lookup all go to the manager with the same list. Unlike the banner carousel,
 * positions map one to one onto items.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.horizontalitemviewdelegates.ScrolledHorizontalAdapterDelegate
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates.DelegateSpecialsCategoryFake
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates.ScrolledSpecialsCategoryAdapterDelegate
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class TaldeMexScrolledAdapter(
    private val items: List<BaseTaldeMexViewModel>,
    private val itemWidth: Int,
    private val itemClick: OnCatalogItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the horizontal delegate receives itemWidth; the specials and fake delegates get no
     * width. All delegates but the fake one receive the shared click listener.
     */
    private val delegateManager: AdapterDelegatesManager<List<BaseTaldeMexViewModel>> =
        AdapterDelegatesManager<List<BaseTaldeMexViewModel>>().apply {
            addDelegate(ScrolledHorizontalAdapterDelegate(itemWidth, itemClick))
            addDelegate(ScrolledSpecialsCategoryAdapterDelegate(itemClick))
            addDelegate(DelegateSpecialsCategoryFake())
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * No payloads are passed, so each bind redraws the item fully.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = delegateManager.onBindViewHolder(items, position, holder)

    override fun getItemViewType(position: Int): Int =
        delegateManager.getItemViewType(items, position)

    /**
     * The count is exactly the list size, so an empty section creates no rows.
     */
    override fun getItemCount(): Int = items.size
}
