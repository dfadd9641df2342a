/*
 * Makes a placeholder delegate that inflates a shimmer row for items of type T and binds no data.
 */
package com.ixbevex.orders.ui.delegates

import com.ixbevex.orders.databinding.ItemShimmerBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * T is reified so the delegate can match items of runtime type T among the list's K elements.
 */
inline fun <reified T : K, K> shimmerAdapterDelegate(): AdapterDelegate<List<K>> {
    return adapterDelegateViewBinding<T, K, ItemShimmerBinding>(
        { inflater, root -> ItemShimmerBinding.inflate(inflater, root, false) }
    ) {}
}
