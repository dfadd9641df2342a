/*
 * Fills the order progress header through a shared view holder: the title, the group label and
 * icon, the item count, the time line and a sub-description. resolveTitle picks one of three
 * branches from the order group, ownership and the surprise flag. OrderHeaderConstructor writes to
 * the same holder, and the work for non-delivery titles and for logos is delegated to it. Views
 * such as countTitle, timeTitle and subDescription are optional, and each update is skipped when
 * the view is absent.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderGroup
import com.ixbevex.toyou.android.ui.screens.orderexecution.getOrderGroup
import com.ixbevex.toyou.android.ui.screens.orderexecution.getTitleByOrderGroup
import com.ixbevex.toyou.android.ui.screens.orderexecution.isOwnerOrder
import com.ixbevex.toyou.android.utils.AndroidUtils

class OrderProgressHeaderDelegate(
    private val context: Context,
    private val appSessionInteractor: AppSessionInteractor,
    private val resourceManager: ResourceManager,
    private val orderHeaderViewHolder: OrderHeaderDelegate.OrderHeaderViewHolder
) : OrderTitleBehavior {
    private val orderHeaderConstructor = OrderHeaderConstructor(context, appSessionInteractor, resourceManager, orderHeaderViewHolder)

    override fun resolveTitle(order: Order) {
        // The title is capped at two lines in every branch.
        orderHeaderViewHolder.orderTitle.maxLines = MAX_LINES
        val orderGroup = order.getOrderGroup()
        val userId = appSessionInteractor.sessionUserIdValue
        // A surprise delivery seen by someone other than its owner is titled as a gift from the
        // creator. This branch leaves the count view untouched.
        if(orderGroup == OrderGroup.DELIVERY && !order.isOwnerOrder(userId) && order.surprise){
            orderHeaderViewHolder.orderTitle.text = resourceManager.getString(R.string.orders_gift_from_friend, order.creator.name)
            orderHeaderViewHolder.orderGroup.text = resourceManager.getString(R.string.common_type_delivery)
            orderHeaderViewHolder.orderGroupIcon.setImageResource(com.ixbevex.toyou.android.R.drawable.ic_order_delivery_item)
        } else if(orderGroup == OrderGroup.DELIVERY){
            orderHeaderViewHolder.orderGroup.text = resourceManager.getString(R.string.common_type_delivery)
            orderHeaderViewHolder.orderGroupIcon.setImageResource(com.ixbevex.toyou.android.R.drawable.ic_order_delivery_item)
            // If no title is found, the text is set to null.
            orderHeaderViewHolder.orderTitle.text = order.getTitleByOrderGroup(userId, resourceManager)?.capitalize()
            orderHeaderViewHolder.countTitle?.apply {
                // In delivery orders the count is shown even when it is zero.
                text = resourceManager.getQuantityString(R.plurals.orders_items_countitems, order.items.count)
                AndroidUtils.makeVisible(this)
            }
        } else {
            orderHeaderViewHolder.orderTitle.text = order.getTitleByOrderGroup(userId, resourceManager)?.capitalize()
            orderHeaderConstructor.resolveTitleNotForDelivery(order)
            orderHeaderViewHolder.countTitle?.let {
                it.text = resourceManager.getQuantityString(R.plurals.orders_items_countitems, order.items.count)
                // In other groups the count is hidden for zero items, so an empty order shows no
                // counter.
                AndroidUtils.setVisible(it, order.items.count > 0)
            }
        }
    }

    override fun loadLogo(order: Order) {
        orderHeaderConstructor.loadLogo(order)
    }

    override fun changeItemCounter(itemCount: Int) {
        // Zero hides the counter and returns without updating its text.
        if(itemCount == 0){
            orderHeaderViewHolder.countTitle?.let { AndroidUtils.makeGone(it) }
            return
        }
        orderHeaderViewHolder.countTitle?.let { AndroidUtils.makeVisible(it) }
        orderHeaderViewHolder.countTitle?.text = resourceManager.getQuantityString(R.plurals.orders_items_countitems, itemCount)
    }

    fun changeTimeDescription(isTimeVisible: Boolean,
                              timeText: String? = null,
                              timeDrawable: Int = com.ixbevex.toyou.android.R.drawable.ic_time_red,
                              timeColor: Int = R.color.carnation,
                              timeSubText: String? = null){
        // Colors are resolved with the delegate's context, not the view's.
        val context = this.context
        orderHeaderViewHolder.timeTitle?.apply {
            AndroidUtils.setVisible(this, isTimeVisible)
            timeText?.let {
                // This joins the time text and subtext with a space, so a null subtext leaves a
                // trailing space. For example, "12 min" and "left" give "12 min left".
                val spannableString = SpannableString("$it ${timeSubText.orEmpty()}")
                // The first span covers only the time text, which is 0 to 6 for "12 min".
                spannableString.setSpan(ForegroundColorSpan(AndroidUtils.getCompatColor(context, timeColor)), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The subtext span starts after the space, which is 7 to 11 for "left".
                if(!timeSubText.isNullOrEmpty()) spannableString.setSpan(ForegroundColorSpan(AndroidUtils.getCompatColor(context, R.color.mine_shaft)), it.length + 1, it.length + 1 + timeSubText.orEmpty().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = spannableString
            }
            // The icon, color and zero padding are applied even when timeText is null, which keeps
            // the previous text.
            setCompoundDrawablesRelativeWithIntrinsicBounds(timeDrawable, 0, 0, 0)
            // The base color also tints the joining space. The spans override it on their ranges.
            setTextColor(AndroidUtils.getCompatColor(context, timeColor))
            setPadding(0, 0, 0, 0)
        }
    }

    fun changeSubDescription(subDescription: String){
        orderHeaderViewHolder.subDescription?.apply {
            // The view is always made visible, even for an empty string.
            AndroidUtils.makeVisible(this)
            text = subDescription
        }
    }

    companion object {
        private const val MAX_LINES = 2
    }
}
