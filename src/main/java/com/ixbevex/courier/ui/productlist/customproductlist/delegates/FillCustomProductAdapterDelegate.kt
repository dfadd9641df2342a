/*
 * Builds the adapter delegate for CustomProductItem.ProductItem entries, and shows each entry as a
 * custom product widget. The widget gets the parent MVP delegate once, when it is inflated. On
 * every bind it is set up with the item's product and the dependencies, and its callbacks go to
 * the shared CustomProductListeners.
 */
package com.ixbevex.courier.ui.productlist.customproductlist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixbevex.courier.databinding.ItemFillCustomProductBinding
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductItem
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import moxy.MvpDelegate

fun fillCustomProductAdapterDelegate(
    listeners: CustomProductListeners,
    dependencies: CustomProductWidgetFeature.Dependencies,
    parentMvpDelegate: MvpDelegate<Any>,
): AdapterDelegate<List<CustomProductItem>> =
    adapterDelegateViewBinding<CustomProductItem.ProductItem, CustomProductItem, ItemFillCustomProductBinding>(
        { inflater: LayoutInflater, parent: ViewGroup ->
            ItemFillCustomProductBinding
                .inflate(inflater, parent, false)
                .apply {
                    // This runs in the inflate factory, so it happens once per created view holder
                    // and before any bind calls init.
                    customProductWidget.setParentMvpDelegate(parentMvpDelegate)
                }
        }
    ) {
        bind {
            with(binding.customProductWidget) {
                // Runs on each bind, so a recycled widget picks up the current item.
                init(item.customProduct, dependencies, listeners::onViewReadyListener)
                // A lone item cannot be deleted: when isSingleItem is true, this calls
                // setIsDeletable(false).
                setIsDeletable(!item.isSingleItem)
                setOnProductEditListener(listeners::onFocusChangedListener)
            }
        }
    }
