/*
 * Fills the header views held by an OrderHeaderViewHolder for one order. loadLogo shows a gift
 * image, shows a merchant logo loaded with Glide, or hides the logo. resolveTitleNotForDelivery
 * sets the group label and icon for taxi and courier orders.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import android.content.Context
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderGroup
import com.ixbevex.toyou.android.ui.screens.orderexecution.getOrderGroup
import com.ixbevex.toyou.android.ui.screens.orderexecution.isOwnerOrder
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class OrderHeaderConstructor(
    private val context: Context,
    private val appSessionInteractor: AppSessionInteractor,
    private val resourceManager: ResourceManager,
    private val orderHeaderViewHolder: OrderHeaderDelegate.OrderHeaderViewHolder,
) {
    fun loadLogo(order: Order): Unit = with(orderHeaderViewHolder) {
        when {
            // Surprise orders show the gift image only to users who do not own the order; the
            // owner falls through to the merchant logo.
            order.surprise && !(order.isOwnerOrder(appSessionInteractor.sessionUserIdValue)) -> {
                AndroidUtils.makeVisible(logo)
                logo.setImageResource(R.drawable.ic_order_gift_logo)
            }

            else -> {
                // The logo is hidden when the pick-up, its merchant or the URL is null.
                val logoUrl = order.pickUp?.orderMerchant?.logoUrl
                if (logoUrl != null) {
                    AndroidUtils.makeVisible(logo)
                    logo.setBackgroundResource(R.drawable.bkg_yang_rounded_corners)
                    // Clips the loaded image to the rounded corners of the background outline.
                    logo.clipToOutline = true
                    // Glide loads the image asynchronously into the view, scaled with fitCenter.
                    Glide.with(context)
                        .load(order.pickUp?.orderMerchant?.logoUrl)
                        .apply(RequestOptions.fitCenterTransform())
                        .into(logo)
                } else {
                    AndroidUtils.makeGone(logo)
                }
            }
        }
    }

    fun resolveTitleNotForDelivery(order: Order) = with(orderHeaderViewHolder) {
        // Groups other than DRIVER and COURIER leave the label and icon unchanged from their
        // previous values.
        when (order.getOrderGroup()) {
            OrderGroup.DRIVER -> {
                orderGroup.setText(resourceManager.getString(R.string.common_type_taxi))
                orderGroupIcon.setImageResource(R.drawable.ic_order_taxi)
            }
            OrderGroup.COURIER -> {
                orderGroup.setText(resourceManager.getString(R.string.common_type_courier))
                orderGroupIcon.setImageResource(R.drawable.ic_courier_scooter)
            }
            else -> Unit
        }
    }
}
