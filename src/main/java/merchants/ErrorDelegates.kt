package merchants

import app.binding7.LoadMoreFailedBinding
import com.ixbevex.wallet.presentation.subscriptions.MerchantListItem
import wx.c_2
import xx.b_2

/**
 * Every error row's retry button calls the same callback, the one given when the delegate is
 * created.
 */
fun createErrorDelegate(onRetryClicked: () -> Unit): c_2 {
    return b_2(
        { li, parent ->
            LoadMoreFailedBinding.inflate(li, parent, false)
        },
        { item, _, _ -> item is MerchantListItem.ErrorItem },
        {
            c().loadMoreFailedView.setOnRetryClickListener(onRetryClicked)
        },
        ErrorInflater::createInflater,
    )
}
