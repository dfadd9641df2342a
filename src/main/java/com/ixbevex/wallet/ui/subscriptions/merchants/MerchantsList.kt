/*
 * Sets a RecyclerView up to show merchants in a wrapping flex layout, with items aligned to the
 * start of each line and a divider drawable between them.
 */
package com.ixbevex.wallet.ui.subscriptions.merchants

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.wallet.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager

fun RecyclerView.configureForMerchantsList() {
    layoutManager = FlexboxLayoutManager(context).apply {
        alignItems = AlignItems.FLEX_START
    }

    addItemDecoration(
        FlexboxItemDecoration(context).apply {
            setDrawable(context.getCompatDrawable(R.drawable.wallet_subscription_merchant_divider))
        }
    )
}
