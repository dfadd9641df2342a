/*
 * Fills an order header's views from an order. The delegate holds a view holder of header widgets
 * and writes the item counter and delivery titles itself. It passes non-delivery titles and logo
 * loading to an OrderHeaderConstructor built from the same context, interactor, resource manager
 * and holder, so both classes write to the same widgets.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderGroup
import com.ixbevex.toyou.android.ui.screens.orderexecution.getOrderGroup
import com.ixbevex.toyou.android.ui.screens.orderexecution.getTitleByOrderGroup
import com.ixbevex.toyou.android.utils.AndroidUtils

class OrderHeaderDelegate(
    context: Context,
    private val appSessionInteractor: AppSessionInteractor,
    private val resourceManager: ResourceManager,
    private val orderHeaderViewHolder: OrderHeaderViewHolder
) : OrderTitleBehavior {

    /**
     * Gets the same holder instance, so whatever it sets on the views also shows in this header.
     */
    private val orderHeaderConstructor = OrderHeaderConstructor(
        context,
        appSessionInteractor,
        resourceManager,
        orderHeaderViewHolder
    )

    override fun changeItemCounter(itemCount: Int) {
        // Zero hides the counter. Any other count shows it and sets its text from a plural
        // resource; for example, 3 selects the plural form for 3. When countTitle is null, neither
        // branch does anything.
        if (itemCount == 0) {
            orderHeaderViewHolder.countTitle?.let { AndroidUtils.makeGone(it) }
        } else {
            orderHeaderViewHolder.countTitle?.let { AndroidUtils.makeVisible(it) }
            orderHeaderViewHolder.countTitle?.text = resourceManager.getQuantityString(R.plurals.orders_items_countitems, itemCount)
        }
    }

    override fun resolveTitle(order: Order) {
        with(orderHeaderViewHolder) {
            // The title depends on the session user's id. If no title is found, the text becomes
            // null.
            orderTitle.text = order.getTitleByOrderGroup(appSessionInteractor.sessionUserIdValue, resourceManager)?.capitalize()

            // Only the delivery group's label and icon are set here. Every other group goes to the
            // constructor.
            if (order.getOrderGroup() == OrderGroup.DELIVERY) {
                orderGroup.text = resourceManager.getString(R.string.common_type_delivery)
                orderGroupIcon.setImageResource(com.ixbevex.toyou.android.R.drawable.ic_order_delivery_item)
            } else {
                orderHeaderConstructor.resolveTitleNotForDelivery(order)
            }
        }
    }

    override fun loadLogo(order: Order) { orderHeaderConstructor.loadLogo(order) }

    data class OrderHeaderViewHolder @JvmOverloads constructor(
        val orderTitle: TextView,
        val orderGroup: TextView,
        val orderGroupIcon: ImageView,
        val logo: ImageView,
        val countTitle: TextView? = null,
        val timeTitle: TextView? = null,
        val subDescription: TextView? = null,
        val warningTitle: TextView? = null,
        val warningIcon: ImageView? = null
    )
}
