/*
 * Supplies the loading placeholder row for ShimmerItem entries in the same custom product list by
 * inflating the shimmer layout.
 */
package com.ixbevex.courier.ui.productlist.customproductlist.delegates

import com.ixbevex.courier.databinding.ItemCourierShimmerBinding
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The bind block is empty, so every item shows the inflated layout unchanged.
 */
fun shimmerAdapterDelegate(): AdapterDelegate<List<CustomProductItem>> =
    adapterDelegateViewBinding<CustomProductItem.ShimmerItem, CustomProductItem, ItemCourierShimmerBinding>(
        { layoutInflater, root -> ItemCourierShimmerBinding.inflate(layoutInflater, root, false) }
    ) {

    }
