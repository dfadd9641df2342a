/*
 * Suspends until a user-task notification reports either a payment request or completion for the
 * given order, then resumes with the matching OrderState. The code registers a NotificationFilter
 * on the session. The filter maps each task's data through the two private builders and compares
 * the resulting order id with the awaited one. Cancelling the caller unregisters the filter.
 */
package notification.usertask

import app.offline.OfflineSyncSession
import app.checkout.model.OrderState
import app.push4.AppNotification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class TaskNotificationAwaiter(
    private val notificationManager: OfflineSyncSession,
) {

    /**
     * Pairs the task id with the order id carried by the finished data.
     */
    private fun finishedTeldaNorInfo(
        id: String,
        teldaNorFinished: UserTaskData.TeldaNorFinished,
    ): OrderState.OrderFinished =
        OrderState.OrderFinished(teldaNorFinished.orderId, id)

    private fun paymentRequiredTeldaNorInfo(
        id: String,
        paymentRequired: UserTaskData.TeldaNorPaymentRequired,
    ): OrderState.PaymentRequired =
        OrderState.PaymentRequired(
            orderId = paymentRequired.orderId,
            userTaskId = id,
            paymentRequestId = paymentRequired.paymentRequestId
        )

    suspend fun awaitTeldaNorNotification(
        orderId: String?,
    ): OrderState = suspendCancellableCoroutine { continuation ->
        val notificationFilter: NotificationFilter = object : NotificationFilter {
            override fun accept(notification: AppNotification): Boolean {
                // Notifications that are not user tasks are passed over with true; only user tasks
                // are inspected.
                if (notification !is AppNotification.UserTaskNotification) return true

                val userTask = notification.userTask ?: return true
                val id = userTask.id

                // Tasks without an id are skipped, because both built states need the task id.
                if (id != null) {
                    val orderInfo: OrderState? = when (val data = userTask.data) {
                        is UserTaskData.TeldaNorPaymentRequired -> {
                            paymentRequiredTeldaNorInfo(id, data)
                        }

                        is UserTaskData.TeldaNorFinished -> {
                            finishedTeldaNorInfo(id, data)
                        }

                        else -> null
                    }

                    // Example: a TeldaNorFinished task for order "A" resumes a caller waiting on
                    // "A", while the same task for "B" leaves it suspended and returns true.
                    if (orderInfo != null && orderInfo.orderId == orderId) {
                        continuation.resume(orderInfo)
                        return false
                    }
                }

                return true
            }
        }

        notificationManager.addListener(notificationFilter)

        // Cancelling the awaiting coroutine removes the filter, so it no longer sees
        // notifications.
        continuation.invokeOnCancellation {
            notificationManager.removeListener(notificationFilter)
        }
    }
}
