package merchants

import bindings.DividerBinding
import com.ixbevex.wallet.presentation.subscriptions.MerchantListItem
import wx.c_2
import xx.b_2

/**
 * Matches LoadingItem, not LoadMoreItem. It inflates a divider and binds nothing.
 */
fun createDividerDelegate(): c_2 {
    return b_2(
        { li, parent ->
            DividerBinding.inflate(li, parent, false)
        },
        { item, _, _ -> item is MerchantListItem.LoadingItem },
        {},
        DividerInflater::createInflater,
    )
}
