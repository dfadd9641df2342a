/*
 * Holds what the order button draws: the icon, an optional caption, a progress target and badge
 * text, plus an id telling orders from subscriptions.
 */
package order

import app.daltetia.theme.OrderType

data class OrderButtonViewState(
    val orderState: OrderViewState,
    val badgeValue: String?
) {
    data class OrderViewState(
        val id: ViewStateId,
        val caption: String?,
        val iconResId: Int,
        val progressValue: Float
    ) {
        sealed interface ViewStateId {
            data class Order(val orderType: OrderType?) : ViewStateId
            data class Subscription(val id: String) : ViewStateId
        }
    }
}
