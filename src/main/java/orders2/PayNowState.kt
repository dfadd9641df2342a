/*
 * Pay-now state: either Empty, or Shown holding orders, their overview and an optional
 * subscription.
 */
package orders2

import paynow2.PayNowSubscription

sealed interface PayNowState {
    object Empty : PayNowState

    data class Shown(
        val orders: List<Any>,
        val ordersOverview: List<Any?>,
        val subscription: PayNowSubscription?,
    ) : PayNowState
}
