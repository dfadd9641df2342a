/*
 * Builds an adapter delegate that shows the add row for CustomProductItem.AddItem entries in a
 * CustomProductItem list and sends taps on that row to the given callback.
 */
package com.ixbevex.courier.ui.productlist.customproductlist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.courier.databinding.ItemAddCustomProductBinding
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun addCustomProductAdapterDelegate(onAddClickListener: () -> Unit): AdapterDelegate<List<CustomProductItem>> =
    adapterDelegateViewBinding<CustomProductItem.AddItem, CustomProductItem, ItemAddCustomProductBinding>(
        { inflater: LayoutInflater, parent: ViewGroup ->
            ItemAddCustomProductBinding.inflate(inflater, parent, false)
        }
    ) {
        // The click listener is set again on every bind. The row holds no item data, so the whole
        // root view acts as the tap target.
        bind {
            with(binding.root) {
                setThrottledClickListener {
                    onAddClickListener.invoke()
                }
            }
        }
    }
