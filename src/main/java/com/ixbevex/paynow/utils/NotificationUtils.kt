package com.ixbevex.paynow.utils

import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreentity.entity.notification.UserTaskData
import java.util.UUID

/**
 * Creates a task notification asking the user to pay for the given order
 */

fun createPaymentRequiredNotification(orderId: String): Notification =
    Notification.Task(
        badgeNumber = null,
        userTask =
            UserTask(
                id = UUID.randomUUID().toString(),
                discardable = false,
                alert = null,
                data = UserTaskData.PaymentRequired(orderId)
            ),
        payload = null
    )
