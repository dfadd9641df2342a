/*
 * Builds the delegate that renders TopUpItem.BalanceCard rows, inflating the balance layout and
 * handing each item's balance and the localizator to its view.
 */
package com.ixbevex.wallet.ui.topup.delegates

import androidx.lifecycle.LifecycleOwner
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.databinding.ItemWalletTopupBalanceBinding
import com.ixbevex.wallet.presentation.topup.TopUpItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun topUpBalanceAdapterDelegate(
    lifecycleOwner: LifecycleOwner,
    uiLocalizator: UiLocalizator,
): AdapterDelegate<List<TopUpItem>> = adapterDelegateViewBinding<TopUpItem.BalanceCard, TopUpItem, ItemWalletTopupBalanceBinding>(
    { li, p -> ItemWalletTopupBalanceBinding.inflate(li, p, false) }
) {
    // Runs once per view holder, before any bind, tying the view to the lifecycle owner.
    binding.topUpBalanceView.registerLifecycle(lifecycleOwner)

    bind {
        binding.topUpBalanceView.bindBalance(uiLocalizator, item.balance)
    }
}
