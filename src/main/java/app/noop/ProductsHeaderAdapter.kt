/*
 * Renders the products header row for positions holding a ProductsHeader, showing the product
 * count as a localized plural phrase. The inflated layout's root must be a TextView, because
 * bindHeader casts itemView to one. A different root type would throw a ClassCastException when
 * binding.
 */
package app.noop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.AdapterDelegate
import app.cart.component.LayoutIds
import app.resources.ResourceIds
import app.resources.StyleIds
import app.ui.DateFormatter
import com.ixbevex.delivery.ui.cart.item.ProductsHeader

class ProductsHeaderAdapter(private val uiLocalizator: DateFormatter): AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        position < items.size && items[position] is ProductsHeader

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ProductsHeaderViewHolder).bindHeader(items[position] as ProductsHeader)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ProductsHeaderViewHolder(inflater.inflate(LayoutIds.productsHeader, parent, false))
    }

    private inner class ProductsHeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {

        fun bindHeader(header: ProductsHeader) {
            val textView = itemView as TextView
            val count = header.count
            // getQuantityString picks the plural form for the count and also formats the count
            // into it, so 1 and 3 can produce different wordings.
            val pluralText = textView.context.resources.getQuantityString(
                StyleIds.productsCount, count, count
            )

            // The plural phrase is then substituted into the surrounding productsHeader string.
            textView.text = textView.context.getString(ResourceIds.productsHeader, pluralText)
        }
    }
}
