/*
 * Returns the order ID for delivery-order FAQ arguments and null for the other three argument
 * types.
 */
package ui.status

import app.confirmation.FaqNavigation

fun FaqNavigation.FaqArgs.textOf(): String? {
    return when (this) {
        is FaqNavigation.FaqArgs.TopUpArgs -> null
        is FaqNavigation.FaqArgs.DeliveryOrderArgs -> orderId
        is FaqNavigation.FaqArgs.DpOrderArgs -> null
        is FaqNavigation.FaqArgs.SubscriptionArgs -> null
    }
}
