package merchants

import app.binding7.SimpleTextBinding
import com.ixbevex.wallet.presentation.subscriptions.MerchantListItem
import wx.c_2
import xx.b_2

/**
 * Nothing is bound for NoResultsItem, so the shown text comes from the layout.
 */
fun createEmptyStateDelegate(): c_2 {
    return b_2(
        { li, parent ->
            SimpleTextBinding.inflate(li, parent, false)
        },
        { item, _, _ -> item is MerchantListItem.NoResultsItem },
        {},
        EmptyStateInflater::createInflater,
    )
}
