/*
 * Derives from a task's data type which full-screen alert to show and which order the task
 * concerns. FullScreenNotificationManager uses both values to key, filter and launch alerts. Only
 * four data types map to an alert; any other type yields null and is never launched full screen.
 * The JvmName annotation fixes the name of the generated facade class.
 */
@file:JvmName("FullScreenNotificationManagerKt")

package com.ixbevex.toyou.android.app.model.notification.fullscreen

import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.toyou.android.app.ui.ordernotification.AlertNotificationType

internal val Notification.Task.fullScreenNotificationType
    get() = when (userTask.data) {
        is UserTaskData.PaymentRequired -> AlertNotificationType.SECURE_PAYMENT_ALERT
        is UserTaskData.OrderCompleted -> AlertNotificationType.ORDER_COMPLETED_ALERT
        is UserTaskData.OrderCancelled -> AlertNotificationType.ORDER_CANCELLED_ALERT
        is UserTaskData.PaymentFailed -> AlertNotificationType.ORDER_PAYMENT_FAILED
        else -> null
    }

/**
 * PaymentFailed and PaymentRequired give their own orderId, and every other type falls through to
 * changedOrderId. A type covered by neither returns null, and the manager then discards the task.
 */
internal val Notification.Task.orderId: String?
    get() = when (val data = userTask.data) {
        is UserTaskData.PaymentFailed -> data.orderId
        is UserTaskData.PaymentRequired -> data.orderId
        else -> userTask.data.changedOrderId
    }

/**
 * The order whose state a task reports a change of; null for tasks that are not about an order.
 */
private val UserTaskData.changedOrderId: String?
    get() = when (this) {
        is UserTaskData.OrderCompleted -> orderId
        is UserTaskData.OrderCancelled -> orderId
        is UserTaskData.OrderAcceptedByDriver -> orderId
        is UserTaskData.OrderStatusChanged -> orderId
        is UserTaskData.TaxiArrived -> orderId
        is UserTaskData.CourierArrivedToPickUp -> orderId
        is UserTaskData.CourierArrivedToDropOff -> orderId
        is UserTaskData.RepOnTheWayToDropOff -> orderId
        else -> null
    }
