/*
 * Supplies top-up shimmer placeholder rows to ShimmerContainerView. The first row gets its own
 * layout and spacing below it. Later rows share one spacing and alternate between even and odd
 * layouts by position.
 */
package com.ixbevex.wallet.ui.topup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixbevex.wallet.ui.views.ShimmerContainerView
import res.Dimens
import subscriptions.flow.Layouts

class TopUpShimmerViewDelegate(context: Context) : ShimmerContainerView.ViewDelegate(context) {

    private val layoutInflater = LayoutInflater.from(context)

    override fun getSpaceBelow(position: Int) = context.resources.getDimensionPixelSize(
        when (position) {
            0 -> Dimens.FIRST_SPACE_BELOW
            else -> Dimens.OTHER_SPACE_BELOW
        }
    )

    override fun createView(position: Int, parent: ViewGroup): View {
        // For example, positions 0, 1, 2 and 3 give the first, odd, even and odd layouts.
        val layoutId = when (position) {
            0 -> Layouts.FIRST_ROW_LAYOUT
            else -> when {
                position % 2 == 0 -> Layouts.EVEN_ROW_LAYOUT
                else -> Layouts.ODD_ROW_LAYOUT
            }
        }
        return layoutInflater.inflate(layoutId, parent, false)
    }
}
