/*
 * Supplies a shimmer container with placeholder rows. Each view type picks which row layout to
 * inflate and how much space to leave below it.
 */
package com.ixbevex.wallet.ui.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixbevex.wallet.ui.views.ShimmerContainerView
import res.Dimens
import subscriptions.flow.Layouts

class WalletTabShimmerViewDelegate(context: Context) : ShimmerContainerView.ViewDelegate(context) {

    private val layoutInflater = LayoutInflater.from(context)

    override fun createView(viewType: Int, parent: ViewGroup): View {
        // Types 0 to 3 get their own layouts, and any other value, negatives included, falls back
        // to row 4.
        val layout = when (viewType) {
            0 -> Layouts.shimmerRow0
            1 -> Layouts.shimmerRow1
            2 -> Layouts.shimmerRow2
            3 -> Layouts.shimmerRow3
            else -> Layouts.shimmerRow4
        }
        // attachToRoot is false, so the caller decides where the row is added.
        return layoutInflater.inflate(layout, parent, false)
    }

    override fun getSpaceBelow(viewType: Int): Int {
        val resId = when (viewType) {
            0 -> Dimens.spaceSmall
            1 -> Dimens.spaceMedium
            2 -> Dimens.spaceLarge
            else -> 0
        }
        // Types other than 0 to 2 map to 0, which skips the resource lookup and leaves no space.
        return if (resId == 0) 0 else context.resources.getDimensionPixelSize(resId)
    }
}
