package merchants

import app.binding7.SubscriptionMerchantsShimmerBinding
import com.ixbevex.wallet.presentation.subscriptions.MerchantListItem
import wx.c_2
import xx.b_2

/**
 * Shows a shimmer for LoadMoreItem entries. The bind block is empty, so nothing changes per item.
 */
fun createLoadingDelegate(): c_2 {
    return b_2(
        { li, parent ->
            SubscriptionMerchantsShimmerBinding.inflate(li, parent, false)
        },
        { item, _, _ -> item is MerchantListItem.LoadMoreItem },
        {},
        LoadingInflater::createInflater,
    )
}
