/*
 * Supplies the RecyclerView row for the favorites header in the cart list. It claims positions
 * holding a FavoritesHeader, inflates a text row and fills it with a header string that embeds a
 * pluralised item count.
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

class CartFavoritesHeaderAdapterDelegate(private val uiLocalizator: UiLocalizator) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.item_cart_header, parent, false))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The bounds check makes the delegate answer false for positions past the end of the list
        // rather than throw.
        return position < items.size && items[position] is FavoritesHeader
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as FavoritesHeader)
    }

    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row root must be a TextView for the cast to succeed. The count both picks the plural
         * form and is the number formatted into it. A count of 3 yields the plural entry for 3
         * with 3 inserted, which then fills the header string.
         */
        fun bind(favoritesHeader: FavoritesHeader) {
            (itemView as TextView).text = itemView.context.getString(
                com.ixbevex.coreui.R.string.cart_favorites_header,
                itemView.context.resources
                    .getQuantityString(
                        com.ixbevex.coreui.R.plurals.orders_items_countitems,
                        favoritesHeader.count,
                        favoritesHeader.count
                    )
            )
        }
    }
}
