package com.ixbevex.catalog.ui.categorylist.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.catalog.R
import com.ixbevex.catalog.ui.common.view.CategoryItemView
import com.ixbevex.coreentity.entity.catalog.Category
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders an ItemCategoryOneItem row; each category view is clickable on its own.
 */
class CategoryOneItemAdapterDelegates(
    private val onCategoryClickListener: (Category) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_category_one, parent, false)
        return ViewHolder(itemView)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ItemCategoryOneItem
    }

    /**
     * Payloads are ignored; any change rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ItemCategoryOneItem)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val view1: CategoryItemView = itemView.findViewById(R.id.categoryItemView)

        /**
         * Read at click time, so after recycling each view reports the category it now shows.
         */
        var item: ItemCategoryOneItem? = null

        init {
            view1.setThrottledClickListener { item?.let { onCategoryClickListener(it.category) } }
        }

        fun bind(item: ItemCategoryOneItem) {
            this.item = item
            view1.showItem(item.category)
        }
    }
}
