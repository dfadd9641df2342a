/*
 * Turns a pay-now state into what an order list shows, or into null when there is neither an order
 * overview nor a subscription. toOrderListResult pairs each order overview with its pay-now info
 * by id and moves the priority order to the front. It then picks a builder for a lone
 * subscription, a lone order or several entries. The multi-entry builder picks one headline entry
 * by payment state and lists every order, then any subscription, as expandable rows. Result holds
 * the headline, the rows and a count taken from the rows.
 */
package app.order.provider

import com.ixbevex.coreentity.entity.orderoverview.OrderOverview
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import app.order5.OrderStatus
import app.order5.PayNowOrderInfo
import com.ixbevex.paynow.entity.PayNowState
import paynow.PayNowState.PayNowStateWithOrders
import paynow.PriorityOrder
import app.order.provider.OrderListMapper.Result.OrderCount
import app.order.provider.OrderListMapper.Result.PayNowData
import subscriptions.PayNowSubscription

/**
 * When priorityOrder is empty, the overviews keep their incoming order.
 */
class OrderListMapper(
    private val priorityOrder: Optional<PriorityOrder>,
) {
    /**
     * payNowOrderInfo is null when no info carries this overview's id.
     */
    private data class Order(
        val orderOverview: OrderOverview,
        val payNowOrderInfo: PayNowOrderInfo?,
    )

    fun toOrderListResult(payNowState: PayNowState): Result? {
        /**
         * Any other kind of state gives empty lists and no subscription, so the method returns
         * null below.
         */
        val withData = payNowState as? PayNowStateWithOrders
        val orders = withData?.payNowOrderInfos ?: emptyList()
        val overviews = withData?.orderOverviews ?: emptyList()
        val subscription = withData?.payNowSubscription
        val priorityOrderId = priorityOrder.getOrNull()?.id

        if (overviews.isEmpty() && subscription == null) return null

        // Orders matching the priority order id go to the front
        val orderItems = mutableListOf<Order>()
        for (overview in overviews) {
            // find takes the first info whose orderId matches, so any later duplicates are
            // ignored.
            val item = Order(overview, orders.find { it.orderId == overview.id })
            if (priorityOrderId == overview.id) {
                // Each match is inserted at index 0, so if two overviews carry the priority id,
                // the later one ends up first.
                orderItems.add(0, item)
            } else {
                orderItems.add(item)
            }
        }

        /**
         * Examples: two orders, or one order plus a subscription, go to the multi builder; no
         * orders with a subscription give a subscription result. The else branch is reached only
         * with exactly one order and no subscription, because the early return rules out both
         * being empty, so first() has an element.
         */
        return when {
            orderItems.size > 1 || (orderItems.size == 1 && subscription != null) ->
                buildMultiOrderResult(orderItems, subscription)
            subscription != null -> buildSubscriptionResult(subscription)
            else -> buildSingleOrderResult(orderItems.first())
        }
    }

    /**
     * ordersCount stays null because this result has no rows.
     */
    private fun buildSubscriptionResult(subscription: PayNowSubscription): Result {
        return Result(
            data = Result.Data(
                orderData = OrderCount.Subscription(subscription.subscriptionId),
                payNowData = PayNowData.Subscription(subscription),
            ),
            expandableData = emptyList(),
        )
    }

    /**
     * payNowData is null when the order had no matching pay-now info.
     */
    private fun buildSingleOrderResult(item: Order): Result {
        return Result(
            data = Result.Data(
                orderData = OrderCount.Order(item.orderOverview),
                payNowData = item.payNowOrderInfo?.let { PayNowData.Order(it) },
            ),
            expandableData = emptyList(),
        )
    }

    private fun buildMultiOrderResult(
        orderItems: List<Order>,
        subscription: PayNowSubscription?,
    ): Result {
        // The search follows list order, so a failed priority order is picked before any later
        // failed order.
        val paymentFailedOrderItem = orderItems.find { it.payNowOrderInfo?.paymentStatus == OrderStatus.FAILED }
        val orderItemsForPaymentAndPendingPayments = orderItems.filter { it.payNowOrderInfo != null }
        // Rows keep the priority-first order, and a subscription row is appended after them.
        val expandableItems = orderItems.map { item ->
            Result.Data(
                orderData = OrderCount.Order(item.orderOverview),
                payNowData = item.payNowOrderInfo?.let { PayNowData.Order(it) },
            )
        }.toMutableList()

        if (subscription != null) {
            expandableItems.add(
                Result.Data(
                    orderData = OrderCount.Subscription(subscription.subscriptionId),
                    payNowData = PayNowData.Subscription(subscription),
                ),
            )
        }

        // The count includes the subscription row, so two orders plus a subscription give 3.
        val orderCount = expandableItems.size
        // Otherwise the headline falls to the first order, with MultiOrder data built from every
        // pay-now info and the subscription, or null when there are neither.
        val (orderData, payNowData) = when {
            // An order with a failed payment takes priority
            (paymentFailedOrderItem != null) -> OrderCount.Order(
                orderOverview = paymentFailedOrderItem.orderOverview,
                ordersCount = orderCount,
            ) to PayNowData.Order(paymentFailedOrderItem.payNowOrderInfo!!)

            // No order has pay-now info, so the headline pairs the first order with the
            // subscription's data.
            orderItemsForPaymentAndPendingPayments.isEmpty() && subscription != null ->
                OrderCount.Order(
                    orderOverview = orderItems.first().orderOverview,
                    ordersCount = orderCount,
                ) to PayNowData.Subscription(subscription)

            // A lone order with pay-now info is shown even when it is not first in the list.
            orderItemsForPaymentAndPendingPayments.size == 1 && subscription == null ->
                OrderCount.Order(
                    orderOverview = orderItemsForPaymentAndPendingPayments.first().orderOverview,
                    ordersCount = orderCount,
                ) to PayNowData.Order(orderItemsForPaymentAndPendingPayments.first().payNowOrderInfo!!)

            else -> OrderCount.Order(
                orderOverview = orderItems.first().orderOverview,
                ordersCount = orderCount,
            ) to (
                orderItems.mapNotNull { it.payNowOrderInfo }
                    .takeIf { it.isNotEmpty() || subscription != null }
                    ?.let { PayNowData.MultiOrder(it, subscription) }
            )
        }

        return Result(
            data = Result.Data(
                orderData = orderData,
                payNowData = payNowData,
            ),
            expandableData = expandableItems,
        )
    }

    data class Result(
        val data: Data,
        val expandableData: List<Data>,
    ) {
        /**
         * This counts rows whose overview flags a failed payment; subscription rows never count.
         */
        val count = expandableData.count { (it.orderData as? OrderCount.Order)?.orderOverview?.isPaymentFailed == true }

        data class Data(
            val orderData: OrderCount,
            val payNowData: PayNowData?,
        )

        sealed interface OrderCount {
            /**
             * Only the multi builder sets this; the other builders leave it null.
             */
            val ordersCount: Int?

            data class Order(
                val orderOverview: OrderOverview,
                override val ordersCount: Int? = null,
            ) : OrderCount

            data class Subscription(
                val subscriptionId: String,
                override val ordersCount: Int? = null,
            ) : OrderCount
        }

        sealed interface PayNowData {
            /**
             * Holds the info of each order that had one, plus the subscription if present.
             */
            data class MultiOrder(
                val belsaRenInfo: List<PayNowOrderInfo>,
                val payNowSubscription: PayNowSubscription?,
            ) : PayNowData

            data class Order(val payNowOrderInfo: PayNowOrderInfo) : PayNowData

            data class Subscription(
                val payNowSubscription: PayNowSubscription,
            ) : PayNowData
        }
    }
}
