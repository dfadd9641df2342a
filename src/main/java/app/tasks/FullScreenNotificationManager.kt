/*
 * Queues user-task notifications and, while an activity is attached, opens each one as a
 * full-screen destination through MainActivity, recording which ones were opened. The task data
 * type decides the destination. Opened notifications are keyed by order id plus task data class,
 * so a later notification with the same key is dropped while the first is still recorded. Both
 * setActivity and enqueueNotification run a pass over the queue. dismiss forgets a recorded key,
 * and requeueShown sends every recorded notification through the queue again.
 */
package app.tasks

import android.app.Activity
import app.action2.Destination
import app.action2.Destination.OpenDestination.OpenPaymentConfirmation.PaymentConfirmation
import app.lifecycle.StatefulHandle
import app.push4.AppNotification.UserTaskNotification
import app.push4.UserTask
import app.resources.ResourceIds
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.toyou.android.ui.MainActivity
import java.lang.ref.WeakReference
import java.util.LinkedList

class FullScreenNotificationManager(
    private val bottomSheetStateInteractor: StatefulHandle
) {

    /**
     * Pending notifications in arrival order; a pass removes each entry unless it is explicitly
     * kept.
     */
    private val queue = LinkedList<UserTaskNotification>()
    /**
     * Opened notifications by buildKey key; hasPaymentRequired, dismiss and requeueShown all work
     * from this map.
     */
    private val shown = mutableMapOf<String, UserTaskNotification>()
    /**
     * A weak reference, so it does not keep the activity alive; once it is cleared, a pass does
     * nothing and the queue stays intact.
     */
    private var activityWR: WeakReference<Activity>? = null

    /**
     * For example, order 42 with task data of class X gives "42:" followed by the class name of X,
     * so dismiss must pass that same data class for the key to match.
     */
    private fun buildKey(orderId: String, taskType: Class<*>): String {
        return "$orderId:${taskType.name}"
    }

    private fun mapToDestination(
        orderId: String,
        userTask: UserTask
    ): Destination.OpenDestination? {
        // A task without an id maps to no destination, so tryStartActivity refuses it.
        val taskId = userTask.id ?: return null
        val data = userTask.data
        // Any other data type yields null, so such a notification is never opened and is dropped
        // from the queue.
        return when (data) {
            is UserTaskData.OrderCompleted -> Destination.OpenDestination.OpenRateOrder(
                orderId,
                taskId,
                titleRes = ResourceIds.FULL_SCREEN_NOTIFICATION
            )

            is UserTaskData.PaymentFailed -> Destination.OpenDestination.OpenOrderReview(
                orderId,
                updatePayment = true
            )

            is UserTaskData.PaymentRequired -> Destination.OpenDestination.OpenPaymentConfirmation(
                PaymentConfirmation.TaskPaymentConfirmation(orderId, taskId)
            )

            is UserTaskData.TeldaNorPaymentRequired -> Destination.OpenDestination.OpenPaymentConfirmation(
                PaymentConfirmation.OrderPaymentConfirmation(
                    orderId,
                    taskId,
                    data.paymentRequestId
                )
            )

            is UserTaskData.TeldaNorFinished -> Destination.OpenDestination.OpenOrderTask(
                orderId,
                taskId
            )

            is UserTaskData.TopUpPaymentRequired -> Destination.OpenDestination.OpenPaymentConfirmation(
                PaymentConfirmation.TopUpPaymentConfirmation(
                    data.topUpRequestId,
                    taskId
                )
            )

            is UserTaskData.SubscriptionPaymentRequired -> Destination.OpenDestination.OpenPaymentConfirmation(
                PaymentConfirmation.PaymentRequestConfirmation(
                    data.paymentRequestId,
                    taskId
                )
            )

            is UserTaskData.OrderCancelled -> Destination.OpenDestination.OpenOrderDetail(orderId)

            else -> null
        }
    }

    private fun showPendingNotifications() {
        activityWR?.get()?.let { activity ->
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val notification = iterator.next()
                var keep = false
                // A notification with no text here is removed without being opened; the text
                // serves as the order id.
                UserTaskText.getTaskText(notification)?.let { orderId ->
                    val key = buildKey(orderId, notification.userTask.data::class.java)

                    // A key that is already recorded means the notification is discarded as a
                    // duplicate.
                    if (!shown.containsKey(key)) {
                        if (tryStartActivity(activity, notification)) {
                            shown[key] = notification
                        } else {
                            // Only a rate order blocked by an active bottom sheet is kept; any
                            // other refusal, such as a null destination, drops the notification.
                            keep = mapToDestination(orderId, notification.userTask) is
                                Destination.OpenDestination.OpenRateOrder &&
                                bottomSheetStateInteractor.isActive()
                        }
                    }
                }
                // Items are removed after the attempt, except a rate order refused while a bottom
                // sheet is active, which stays queued for a later attempt.
                if (!keep) iterator.remove() // Remove after attempt
            }
        }
    }

    private fun tryStartActivity(activity: Activity, notification: UserTaskNotification): Boolean {
        val orderId = UserTaskText.getTaskText(notification) ?: return false
        val destination = mapToDestination(orderId, notification.userTask)
        if (destination != null) {
            // Rate order is not opened while a bottom sheet is active
            val allowedToLaunch = if (destination is Destination.OpenDestination.OpenRateOrder) {
                !bottomSheetStateInteractor.isActive()
            } else {
                true
            }
            // Only an allowed launch returns true; every other path falls through to false.
            allowedToLaunch.takeIf { it }?.let {
                activity.startActivity(MainActivity.createIntent(activity, destination))
                return true
            }
        }
        return false
    }

    fun setActivity(activity: Activity?) {
        activityWR?.clear()
        activityWR = if (activity != null) WeakReference(activity) else null
        // Attaching an activity opens the notifications that were queued while none was available.
        showPendingNotifications()
    }

    fun enqueueNotification(notification: UserTaskNotification) {
        // prevents duplicate task-id notifications
        if (queue.none { it.userTask.id == notification.userTask.id }) {
            queue.add(notification)
        }
        showPendingNotifications()
    }

    fun hasPaymentRequired(): Boolean {
        // True only while a payment-required notification is recorded as shown and has not been
        // dismissed or cleared.
        return shown.values.any { it.userTask.data is UserTaskData.PaymentRequired }
    }

    fun dismiss(orderId: String, userTaskType: Class<*>) {
        val key = buildKey(orderId, userTaskType)
        shown.remove(key)
    }

    fun requeueShown() {
        queue.addAll(shown.values)
        // Clearing must happen before the pass, or each requeued entry would match its own
        // recorded key and be dropped.
        clearShown()
        showPendingNotifications()
    }

    fun clearShown() {
        shown.clear()
    }
}
