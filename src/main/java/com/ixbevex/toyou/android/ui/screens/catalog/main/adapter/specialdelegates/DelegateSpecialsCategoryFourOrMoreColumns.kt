/*
 * Draws SpecialsViewModel sections that hold more than three categories. It inflates
 * view_item_special_section_container and hands it to SpecialsViewHolder together with the shared
 * click listener. The item count decides which delegate a section gets: exactly 1 and exactly 3 go
 * to the one-column and three-column delegates beside this one, so their size checks must stay
 * disjoint.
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

class DelegateSpecialsCategoryFourOrMoreColumns(private val itemClick: OnCatalogItemClick) :
    AdapterDelegate<List<BaseTaldeMexViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_item_special_section_container, parent, false)
        // The cast requires the root view of the inflated layout to be a LinearLayout.
        return SpecialsViewHolder(view as LinearLayout, itemClick)
    }

    /**
     * Example: 4 categories gives 4 > 3, so the section lands here. 3 categories fails this check
     * and goes to the three-column delegate.
     */
    override fun isForViewType(items: List<BaseTaldeMexViewModel>, position: Int): Boolean =
        items[position] is SpecialsViewModel && (items[position] as SpecialsViewModel).items.size > 3

    override fun onBindViewHolder(
        items: List<BaseTaldeMexViewModel>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as SpecialsViewHolder).bind(items[position] as SpecialsViewModel)
    }

}
