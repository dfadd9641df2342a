/*
 * Renders the merchants header row in a mixed search list whose items are typed only as List<Any>.
 * The delegate claims any position holding an ItemHeaderMerchants, inflates the shared
 * item_search_header layout and puts the localized, number-formatted merchant count into the
 * title. The "view all" listener is attached once per holder in init, so rebinding a recycled
 * holder never stacks listeners. Every tap runs the same constructor callback, which gets no item
 * data.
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

class HeaderMerchantsAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val onViewAllClickListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_header, parent, false))
    }

    /**
     * The adapter asks each delegate per position; only the runtime type matters, so every
     * ItemHeaderMerchants matches whatever its count.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ItemHeaderMerchants

    /**
     * Both casts depend on isForViewType having matched this position; payloads are ignored, so
     * partial updates still do a full rebind.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ViewHolder).bind(items[position] as ItemHeaderMerchants)
    }

    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val viewAllTextView: TextView = itemView.findViewById(R.id.viewAllTextView)

        init {
            viewAllTextView.setThrottledClickListener { onViewAllClickListener.invoke() }
        }

        fun bind(item: ItemHeaderMerchants) {
            // The count goes through uiLocalizator before filling the string's placeholder, so a
            // count of 1234 appears in the locale's number format rather than as raw digits.
            titleTextView.text = itemView.context.getString(
                com.ixbevex.coreui.R.string.shopping_search_merchants_title,
                uiLocalizator.formatNumber(item.count)
            )
        }
    }
}
