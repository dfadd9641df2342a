/*
 * Groups orders, their overviews and optional subscription payment details into one value.
 */
package paynow2

import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.orderoverview.OrderOverview

data class PayNowData(
    val orders: List<Order>,
    val ordersOverview: List<OrderOverview>,
    val subscription: PayNowSubscriptionInfo?
)
