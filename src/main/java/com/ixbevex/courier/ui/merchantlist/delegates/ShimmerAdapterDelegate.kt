/*
 * Gives a placeholder delegate that shows the shimmer row for items of type T and binds no data.
 */
package com.ixbevex.courier.ui.merchantlist.delegates

import com.ixbevex.courier.databinding.ItemMerchantShimmerBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * T must be reified so items can be matched at runtime.
 */
inline fun <reified T: K, K> shimmerAdapterDelegate(): AdapterDelegate<List<K>> =
    adapterDelegateViewBinding<T, K, ItemMerchantShimmerBinding>(
        viewBinding = { layoutInflater, root -> ItemMerchantShimmerBinding.inflate(layoutInflater, root, false) },
        block = {}
    )
