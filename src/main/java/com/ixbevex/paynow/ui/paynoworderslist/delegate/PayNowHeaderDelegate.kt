/*
 * Builds an adapter delegate that inflates the header row layout and shows a PayNowHeaderItem's
 * title. It claims only entries of that type within a List<Any>.
 */
package com.ixbevex.paynow.ui.paynoworderslist.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixbevex.paynow.databinding.ItemPayNowHeaderBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createPayNowHeaderAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<PayNowHeaderItem, Any, ItemPayNowHeaderBinding>(
        { inflater: LayoutInflater, container: ViewGroup ->
            ItemPayNowHeaderBinding.inflate(inflater, container, false)
        }
    ) {
        // The bind block runs every time a row is bound, so recycled header views always get the
        // current item's title.
        bind {
            binding.headerTextView.text = item.title
        }
    }
