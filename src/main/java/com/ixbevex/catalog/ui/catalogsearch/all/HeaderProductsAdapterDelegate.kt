/*
 * Renders the products header row in the mixed search list and shares the merchants header's
 * layout and view ids. It differs in the matched item type, ItemHeaderProducts, and in the title
 * string resource. Holders hook up the "view all" callback once at creation, and bind only
 * rewrites the title text. That callback takes no arguments, so it cannot tell which header row
 * was tapped.
 */
package com.ixbevex.catalog.ui.catalogsearch.all

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.catalog.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HeaderProductsAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val onViewAllClickListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_header, parent, false))
    }

    /**
     * Matching is by type alone, so an ItemHeaderProducts with count 0 still gets a header row.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ItemHeaderProducts

    /**
     * The holder cast works only because onCreateViewHolder from this same delegate produced it;
     * the payloads list is not read.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ViewHolder).bind(items[position] as ItemHeaderProducts)
    }

    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val viewAllTextView: TextView = itemView.findViewById(R.id.viewAllTextView)

        init {
            viewAllTextView.setThrottledClickListener { onViewAllClickListener.invoke() }
        }

        fun bind(item: ItemHeaderProducts) {
            // The products title is built from the number formatted by uiLocalizator and never
            // from the raw Int.
            titleTextView.text = itemView.context.getString(
                com.ixbevex.coreui.R.string.shopping_search_products_title,
                uiLocalizator.formatNumber(item.count)
            )
        }
    }
}
