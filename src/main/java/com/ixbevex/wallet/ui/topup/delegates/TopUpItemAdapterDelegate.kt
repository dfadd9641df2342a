/*
 * Builds the delegate for TopUpItem.TopUp rows: each bind detaches the view's checked listener,
 * applies the full item or the partial payloads, then reattaches a listener reporting the checked
 * state with the item's id.
 */
package com.ixbevex.wallet.ui.topup.delegates

import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.databinding.ItemWalletTopupItemBinding
import com.ixbevex.wallet.presentation.topup.TopUpItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun topUpItemAdapterDelegate(
    uiLocalizator: UiLocalizator,
    itemCheckedStateChangeListener: (Boolean, String) -> Unit
): AdapterDelegate<List<TopUpItem>> = adapterDelegateViewBinding<TopUpItem.TopUp, TopUpItem, ItemWalletTopupItemBinding>(
    { li, p -> ItemWalletTopupItemBinding.inflate(li, p, false) }
) {
    // Reads item when invoked, so the id reported belongs to the currently bound item, not the
    // first one.
    val checkedChangeListener = { checked: Boolean ->
        itemCheckedStateChangeListener(checked, item.id)
    }

    bind { payloads ->
        // Detach the listener so programmatic state changes are not reported back
        binding.topUpItemView.setCheckedChangeListener(null)
         if (payloads.isEmpty()) {
            binding.topUpItemView.setChecked(item.isSelected)
            binding.topUpItemView.bind(uiLocalizator, item.data)
        } else {
             // A Boolean payload updates only the checked state and a Data payload only the
             // content; other payload types are ignored.
             payloads.forEach { payload ->
                 when (payload) {
                     is Boolean -> {
                         binding.topUpItemView.setChecked(payload)
                     }

                     is TopUpItem.TopUp.Data -> {
                         binding.topUpItemView.bind(uiLocalizator, payload)
                     }
                 }
             }

        }

        binding.topUpItemView.setCheckedChangeListener {
            checkedChangeListener(it)
        }
    }
}
