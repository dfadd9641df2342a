/*
 * Maps an order to the string resource for its status title while the order is active, and returns
 * null for statuses that get no active title. For some statuses the title also depends on the
 * order's group or on whether its kind is SERVICE_TAXI. Private helpers resolve those cases.
 */
package com.ixbevex.orders.ui.views

import androidx.annotation.StringRes
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderGroup
import com.ixbevex.coreentity.entity.order.OrderGroup.*
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderStatus.*
import com.ixbevex.coreentity.entity.order.getOrderGroup
import com.ixbevex.coreui.R

@StringRes
fun getActiveStatusTitle(order: Order): Int? {
    // The when has no else branch, so adding a status to the enum fails compilation until the new
    // status is mapped here.
    return when (order.status) {
        NOT_CONFIRMED -> R.string.orders_status_not_confirmed
        // The wording depends on who is being sought. For example, a DELIVERY order gets the
        // "looking for courier" text.
        READY_TO_EXECUTE -> resolveReadyToExecuteStatus(getOrderGroup(order))
        ON_THE_WAY_TO_PICK_UP -> R.string.orders_list_status_going_to_pick_up
        // Taxi orders show "trip in progress" both on the way to drop-off and at drop-off. Other
        // kinds show the drop-off text specific to each step.
        ON_THE_WAY_TO_DROP_OFF -> resolveOnTheWayToDropOff(order.kind)
        AT_PICK_UP -> resolvePickUpStatus(order.kind)
        AT_DROP_OFF -> resolveAtDropOff(order.kind)
        WAIT_COST_APPROVAL -> R.string.orders_list_status_completion_in_progress
        COST_APPROVED -> R.string.orders_status_cost_approved
        COST_DECLINED -> R.string.orders_status_cost_declined
        WAIT_MERCHANT_APPROVAL -> R.string.orders_status_wait_merchant_approval
        // Null tells the caller to show no active title. SUSPENDED, ACCEPTED, RECIEPT_SENT,
        // CANCELLED, PAID, COMPLETED, TO_SUPPORT and NEW all return null.
        SUSPENDED -> null
        CANCEL_REQUESTED -> R.string.orders_status_cancel_requested
        ACCEPTED -> null
        RECIEPT_SENT -> null
        CANCELLED -> null
        PAID -> null
        COMPLETED -> null
        TO_SUPPORT -> null
        WAITING_FOR_PREAUTH_PAYMENT -> R.string.orders_status_waiting_preauthorisation
        PREAUTH_PAYMENT_FAILED -> R.string.orders_status_preauthorisation_failed
        ACCEPTED_BY_MERCHANT -> R.string.orders_status_accepted_by_merchant
        PREPARING_YOUR_ORDER -> R.string.orders_status_preparing_your_order
        LOOKING_FOR_REPRESENTATIVE -> R.string.orders_status_looking_for_representative
        NEW -> null
    }
}

@StringRes
private fun resolveReadyToExecuteStatus(orderGroup: OrderGroup): Int {
    // This covers every group without an else branch. COURIER and DELIVERY share one string.
    return when (orderGroup) {
        DRIVER -> R.string.orders_list_status_looking_for_driver
        COURIER -> R.string.orders_list_status_looking_for_courier
        DELIVERY -> R.string.orders_list_status_looking_for_courier
    }
}

@StringRes
private fun resolvePickUpStatus(kind: OrderKind): Int {
    return when (kind) {
        // At pick-up, a taxi order is told that the driver is waiting for you. Every other kind
        // gets the generic at-pick-up text.
        OrderKind.SERVICE_TAXI -> R.string.orders_list_status_waiting_for_you
        else -> R.string.orders_status_at_pick_up
    }
}

@StringRes
private fun resolveOnTheWayToDropOff(kind: OrderKind): Int {
    return when (kind) {
        OrderKind.SERVICE_TAXI -> R.string.orders_list_status_trip_in_progress
        else -> R.string.orders_list_status_going_to_drop_off
    }
}

@StringRes
private fun resolveAtDropOff(kind: OrderKind): Int {
    return when (kind) {
        OrderKind.SERVICE_TAXI -> R.string.orders_list_status_trip_in_progress
        else -> R.string.orders_status_at_drop_off
    }
}
