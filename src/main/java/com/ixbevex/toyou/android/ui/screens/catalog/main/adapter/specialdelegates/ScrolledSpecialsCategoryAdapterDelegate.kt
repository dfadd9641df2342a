/*
 * Adapter delegate that claims every entry whose type is SPECIALS and displays it through
 * SpecialsViewHolder, which lays the items out in a single horizontal container. Clicks go to the
 * itemClick passed in here.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.specialdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.OnCatalogItemClick
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.SpecialsViewModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ScrolledSpecialsCategoryAdapterDelegate(
    private val itemClick: OnCatalogItemClick,
) : AdapterDelegate<List<BaseTaldeMexViewModel>>() {
    override fun isForViewType(items: List<BaseTaldeMexViewModel>, position: Int): Boolean {
        // This matches on type alone, whatever the item count, so a two-item special also
        // qualifies. When this delegate and the two-column delegate are both registered, the
        // delegate manager's registration order decides which one renders it.
        return items[position].type == BaseTaldeMexViewModel.SPECIALS
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SpecialsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_item_main_section_container, parent, false) as LinearLayout,
            itemClick
        )
    }

    override fun onBindViewHolder(
        items: List<BaseTaldeMexViewModel>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as SpecialsViewHolder).bind(items[position] as SpecialsViewModel)
    }
}
