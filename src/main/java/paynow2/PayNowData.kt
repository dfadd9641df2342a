package paynow2

/**
 * Holds the orders, their overview rows and the subscription, which may be null.
 */
data class PayNowData(
    val orders: List<Order>,
    val ordersOverview: List<OrderOverview>,
    val subscription: PayNowSubscriptionInfo?
)
