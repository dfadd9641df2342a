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
        notificationId = null,
        userTask =
            UserTask(
                taskId = UUID.randomUUID().toString(),
                isAccepted = false,
                taskAcceptedAtStr = null,
                taskData = UserTaskData.PaymentRequired(orderId)
            ),
        couponClaimedDataOpt = null
    )
