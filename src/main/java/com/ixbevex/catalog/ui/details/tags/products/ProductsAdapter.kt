/*
 * Feeds products into a RecyclerView through delegate renderers, and adds placeholder rows while
 * loading or when a retry is offered. Callers store products with setProducts, set isLoading or
 * isRetry, and then call updateItems. updateItems builds the row list and hands it to the
 * asynchronous differ, so nothing on screen changes until it runs.
 */
package com.ixbevex.catalog.ui.details.tags.products

import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.DiffUtil

import com.ixbevex.catalog.ui.common.delegates.ItemNextLoading
import com.ixbevex.catalog.ui.common.delegates.ItemReload
import com.ixbevex.catalog.ui.common.delegates.NextLoadingAdapterDelegate
import com.ixbevex.catalog.ui.common.delegates.ReloadAdapterDelegate
import com.ixbevex.catalog.ui.details.tags.products.delegates.ProductLoadingAdapterDelegate
import com.ixbevex.catalog.ui.details.tags.products.delegates.ProductLoadingItem
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreui.delegates.ProductAdapterDelegate
import com.ixbevex.coreui.delegates.ProductItem
import com.ixbevex.coreui.ui.UiLocalizator
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ProductsAdapter(
    private val uiLocalizator: UiLocalizator,
    private val onRetryClickListener: () -> Unit,
    private val onProductClickListener: (Product) -> Unit,
    private val onFavoriteClickListener: (Product) -> Unit,
    private val onAddToCartClickListener: (Product,Drawable?, Rect) -> Unit,
    private val onPromoCopiedClickListener: (String) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Placeholder rows of the same kind always count as the same item, so the differ keeps
            // them in place instead of removing and reinserting them. Product rows defer to
            // ProductItem.isSame, and rows of different kinds never match.
            return if (oldItem is ProductLoadingItem && newItem is ProductLoadingItem) true
            else if (oldItem is ProductItem && newItem is ProductItem)
                oldItem.isSame(newItem)
            else if (oldItem is ItemNextLoading && newItem is ItemNextLoading) true
            else if (oldItem is ItemReload && newItem is ItemReload) true
            else false
        }
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
        /**
         * Returns a fresh non-null object for every changed row, so the change reaches the
         * delegates with a non-empty payloads list.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any) = Any()
    }
) {

    // Checked before isRetry in updateItems, so when both are true the loading row wins.
    var isLoading = false
    var isRetry = false
    // setProducts only replaces this list; the rows on screen change on the next updateItems.
    private var products: List<ProductItem> = listOf()

    init {
        delegatesManager.addDelegate(ProductLoadingAdapterDelegate())
        delegatesManager.addDelegate(NextLoadingAdapterDelegate())
        delegatesManager.addDelegate(ReloadAdapterDelegate { onRetryClickListener.invoke() })
        delegatesManager.addDelegate(
            ProductAdapterDelegate(
                uiLocalizator,
                { product -> onProductClickListener.invoke(product) },
                { product -> onFavoriteClickListener.invoke(product) },
                { product, drawable, start -> onAddToCartClickListener.invoke(product, drawable, start) },
                { copyPromoCode -> onPromoCopiedClickListener.invoke(copyPromoCode) },
            )
        )
    }

    // A product whose id is in favoriteProductIds becomes ProductItem(product, true).
    fun setProducts(products: List<Product>, favoriteProductIds: Set<String>) {
        this.products = products.map { product ->
            ProductItem(product, favoriteProductIds.contains(product.id))
        }
    }

    fun updateItems() {
        val items = mutableListOf<Any>()
        // With nothing loaded yet, five ProductLoadingItem rows stand in for the first page. Later
        // loads show the products with one ItemNextLoading after them.
        if (isLoading && products.isEmpty()) {
            repeat(5) {
                items.add(ProductLoadingItem)
            }
        } else if (isLoading) {
            items.addAll(products)
            items.add(ItemNextLoading)
        } else if (isRetry) {
            items.addAll(products)
            items.add(ItemReload)
        } else {
            items.addAll(products)
        }
        this.items = items
    }

}
