/*
 * A RecyclerView adapter for the custom product list. It renders each CustomProductItem through
 * one delegate per row kind: shimmer, title, footer, add button, filled product and max price. New
 * lists go through setItems, and AsyncListDifferDelegationAdapter diffs them off the main thread
 * using CustomProductDiffCallback, which matches rows by kind and, for product and max price rows,
 * by their isTheSame rules. The constructor's click, price and product listeners go straight into
 * the delegates that bind those rows.
 */
package com.ixbevex.courier.ui.productlist.customproductlist

import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.courier.ui.productlist.customproductlist.delegates.CustomProductListeners
import com.ixbevex.courier.ui.productlist.customproductlist.delegates.PriceListeners
import com.ixbevex.courier.ui.productlist.customproductlist.delegates.addCustomProductAdapterDelegate
import com.ixbevex.courier.ui.productlist.customproductlist.delegates.fillCustomProductAdapterDelegate
import com.ixbevex.courier.ui.productlist.customproductlist.delegates.footerCustomProductAdapterDelegate
import com.ixbevex.courier.ui.productlist.customproductlist.delegates.maxPriceCustomProductAdapterDelegate
import com.ixbevex.courier.ui.productlist.customproductlist.delegates.shimmerAdapterDelegate
import com.ixbevex.courier.ui.productlist.customproductlist.delegates.titleCustomProductAdapterDelegate
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import moxy.MvpDelegate

internal class CustomProductAdapter(
    dependencies: CustomProductWidgetFeature.Dependencies,
    parentMvpDelegate: MvpDelegate<Any>,
    uiLocalizator: UiLocalizator,
    onAddClickListener: () -> Unit,
    priceListeners: PriceListeners,
    productListeners: CustomProductListeners
) : AsyncListDifferDelegationAdapter<CustomProductItem>(
    CustomProductDiffCallback(),
    shimmerAdapterDelegate(),
    titleCustomProductAdapterDelegate(),
    footerCustomProductAdapterDelegate(),
    addCustomProductAdapterDelegate(onAddClickListener),
    fillCustomProductAdapterDelegate(productListeners, dependencies, parentMvpDelegate),
    maxPriceCustomProductAdapterDelegate(uiLocalizator, priceListeners)
) {

    override fun setItems(items: List<CustomProductItem>?) {
        // AsyncListDiffer ignores a list that is the same instance as the current one, so copying
        // with toList makes a re-sent, mutated list still get diffed. Null stays null and clears
        // the list.
        super.setItems(items?.toList())
    }

    /**
     * Decides row identity and content for the differ. The result controls whether rows are moved,
     * rebound, or removed and inserted.
     */
    private class CustomProductDiffCallback : DiffUtil.ItemCallback<CustomProductItem>() {
        override fun areItemsTheSame(
            oldItem: CustomProductItem,
            newItem: CustomProductItem
        ): Boolean {
            // Products match on id plus isSingleItem, and max price rows match on their error
            // state. Singleton rows match any row of the same kind, so a TitleItem followed by a
            // TitleItem is the same row.
            return if (oldItem is CustomProductItem.ProductItem && newItem is CustomProductItem.ProductItem) {
                oldItem.isTheSame(newItem)
            } else if (oldItem is CustomProductItem.MaxPriceItem && newItem is CustomProductItem.MaxPriceItem) {
                oldItem.isTheSame(newItem)
            } else {
                (oldItem is CustomProductItem.TitleItem && newItem is CustomProductItem.TitleItem)
                        || (oldItem is CustomProductItem.AddItem && newItem is CustomProductItem.AddItem)
                        || (oldItem is CustomProductItem.FooterItem && newItem is CustomProductItem.FooterItem)
                        || (oldItem is CustomProductItem.ShimmerItem && newItem is CustomProductItem.ShimmerItem)
            }
        }


        override fun areContentsTheSame(
            oldItem: CustomProductItem,
            newItem: CustomProductItem
        ): Boolean {
            // Product contents are judged only by id and isSingleItem, so a change to any other
            // CustomProduct field causes no rebind from diffing. Other kinds use equals: data
            // class equality for MaxPriceItem and identity for the objects.
            return if (oldItem is CustomProductItem.ProductItem && newItem is CustomProductItem.ProductItem) {
                oldItem.isTheSame(newItem)
            } else {
                oldItem == newItem
            }
        }

        /**
         * Every changed row gets a non-null payload. RecyclerView then rebinds the existing holder
         * in place rather than cross-fading to a new one, but the payload carries no information.
         */
        override fun getChangePayload(oldItem: CustomProductItem, newItem: CustomProductItem): Any {
            return Any()
        }
    }

}
