/*
 * Builds history texts for a finished order: who cancelled it, and when it reached a given status.
 * The cancellation text first checks two timer-expiry cases, judged from the second-to-last
 * history entry, and only then falls back to cancelReason.
 */
package com.ixbevex.coreui.utils.extensions

import android.content.res.Resources
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderCancelReason
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.isOwner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator

fun Order.formatCancellationBy(
    currentUserId: String,
    resourceManager: Resources
): String {
    // The timer checks win over cancelReason. A missing representative yields an empty string.
    return when {
        this.isNoMerchantApprove() -> {
            resourceManager.getString(R.string.orders_history_cancelled_by_merchant)
        }
        this.isNoRepFound() -> {
            ""
        }
        else -> when (this.cancelReason) {
            // A null cancelReason matches no named case and reaches the final branch, which fills
            // in an empty name. SYSTEM and DRIVER give an empty string.
            OrderCancelReason.OWNER -> {
                if (this.isOwner(currentUserId)) {
                    resourceManager.getString(R.string.orders_history_cancelled_by_you)
                } else {
                    resourceManager.getString(R.string.orders_history_cancelled_by_someone, this.creator.name)
                }
            }
            // For a peer cancel, the drop-off user sees the "by you" text, and anyone else gets
            // the friend string.
            OrderCancelReason.PEER -> resourceManager.getString(
                if (this.dropOff?.user?.id == currentUserId) {
                    R.string.orders_history_cancelled_by_you
                } else {
                    R.string.common_general_order_completed_by_friend
                }
            )
            OrderCancelReason.MERCHANT -> resourceManager.getString(R.string.orders_history_cancelled_by_merchant)
            OrderCancelReason.SUPPORT -> resourceManager.getString(R.string.orders_history_cancelled_by_support)
            in listOf(OrderCancelReason.SYSTEM, OrderCancelReason.DRIVER) -> ""
            else -> resourceManager.getString(
                R.string.orders_history_cancelled_by_someone,
                this.cancelReason?.name?.lowercase() ?: ""
            )
        }
    }
}

fun Order.formatCompletedFinishedTime(
    uiLocalizator: UiLocalizator,
    resourceManager: Resources
): String? {
    return formatFinishedTimeByOrderStatus(OrderStatus.COMPLETED, resourceManager, uiLocalizator)
}

fun Order.formatCancelledFinishedTime(
    uiLocalizator: UiLocalizator,
    resourceManager: Resources
): String? {
    return formatFinishedTimeByOrderStatus(OrderStatus.CANCELLED, resourceManager, uiLocalizator)
}

fun Order.formatFinishedTimeByOrderStatus(
    orderStatus: OrderStatus,
    resourceManager: Resources,
    uiLocalizator: UiLocalizator
): String? = this.history?.firstOrNull { it.status == orderStatus }?.date?.let { date ->
    resourceManager.getString(
        R.string.orders_history_status_time,
        uiLocalizator.formatDay(date),
        uiLocalizator.formatTime(date)
    )
}

/**
 * Order representative not found
 */
fun Order.isNoRepFound(): Boolean =
    this.history?.let { it.getOrNull(it.lastIndex - 1) }?.let {
        // Checks the entry before the last one. With fewer than two entries, getOrNull gives null
        // and the result is false. Example: [..., LOOKING_FOR_REPRESENTATIVE, CANCELLED] plus a
        // timer expiry gives true.
        it.status == OrderStatus.LOOKING_FOR_REPRESENTATIVE
    } == true &&
            this.cancelledDueTimerExpiration == true

/**
 * Represents cancel because there no order approve from merchant
 */
fun Order.isNoMerchantApprove(): Boolean =
    this.history?.let { it.getOrNull(it.lastIndex - 1) }?.let {
        // Same check as isNoRepFound, but for WAIT_MERCHANT_APPROVAL.
        it.status == OrderStatus.WAIT_MERCHANT_APPROVAL
    } == true &&
            this.cancelledDueTimerExpiration == true
