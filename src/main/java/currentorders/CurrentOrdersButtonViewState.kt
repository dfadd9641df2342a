/*
 * Pairs a main order with its expandable orders and derives two flags from the expandable list.
 */
package currentorders

import order.OrderButtonViewState
import app.detail.PayNowViewState

data class CurrentOrdersButtonViewState(
    val orderData: OrderData,
    val expandableOrdersData: List<OrderData>,
) {
    /**
     * Only the expandable list counts, so a payNowState on orderData itself does not set this
     * flag.
     */
    val hasUnpaid: Boolean = expandableOrdersData.any { it.payNowState != null }

    val hasExpandableOrders: Boolean = expandableOrdersData.isNotEmpty()

    data class OrderData(
        val orderState: OrderButtonViewState,
        val payNowState: PayNowViewState?,
    )
}
