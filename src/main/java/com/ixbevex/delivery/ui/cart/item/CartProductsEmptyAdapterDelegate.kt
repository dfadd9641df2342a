/*
 * Shows a static empty-cart placeholder at any list position holding a ProductsEmpty marker, using
 * a fixed layout.
 */
package com.ixbevex.delivery.ui.cart.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.delivery.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CartProductsEmptyAdapterDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_products_empty, parent, false)
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        position < items.size && items[position] is ProductsEmpty

    /**
     * Binding is a no-op, since the placeholder layout shows nothing that depends on data.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit

    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
