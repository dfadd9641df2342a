/*
 * Renders the cart's products header row in a RecyclerView through the AdapterDelegates library.
 * The adapter calls isForViewType to pick this delegate for ProductsHeader items,
 * onCreateViewHolder to inflate the row, and onBindViewHolder to fill its text from the header's
 * count.
 */
package com.ixbevex.delivery.ui.cart.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.delivery.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class CartProductsHeaderAdapterDelegate(
    private val uiLocalizator: UiLocalizator
) : AdapterDelegate<List<*>>() {

    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(header: ProductsHeader) {
            (itemView as TextView).apply {
                // The count is passed twice: the first picks the plural form, the second fills the
                // number into it. For example, a count of 3 gives the English "other" form, which
                // is then inserted into cart_products_header.
                text = context.getString(
                    com.ixbevex.coreui.R.string.cart_products_header,
                    context.resources.getQuantityString(
                        com.ixbevex.coreui.R.plurals.orders_items_countitems,
                        header.count,
                        header.count
                    )
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The root view of item_cart_header must be a TextView, because bind casts itemView to
        // TextView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cart_header, parent, false)

        return ViewHolder(view)
    }

    /**
     * The size check keeps an out-of-range position from throwing, so the answer there is simply
     * false.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean = position < items.size && items[position] is ProductsHeader

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Both casts hold only because the adapter binds here after isForViewType returned true
        // for this position.
        val viewHolder = holder as ViewHolder
        val entity = items[position] as ProductsHeader
        viewHolder.bind(entity)
    }

}
