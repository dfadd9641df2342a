/*
 * Queues order-related task notifications and launches OrderNotificationActivity for each one on
 * top of the currently registered activity. setActivity and showNotification both drain the queue
 * at once, so tasks that arrive while no live activity is set wait until one is registered. Shown
 * tasks are remembered by order id plus data type. notificationConfirmed removes one of them,
 * allNotificationsClosedWithoutConfirmation forgets all of them, and
 * prepareToRelaunchNotifications puts them back in the queue. The activity is held only weakly, so
 * once it is collected, draining stops as if no activity were set.
 */
package com.ixbevex.toyou.android.app.model.notification.fullscreen

import android.app.Activity

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivity

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

import javax.inject.Inject

@ApplicationScope
class FullScreenNotificationManager @Inject constructor() {

    private var weakRefActivity: WeakReference<Activity>? = null

    // notifications waiting to be shown, processed in proceedNotifications() once an activity is set
    private val taskToShowQueue: Queue<Notification.Task> = LinkedList()

    // full screen notifications that have been shown, keyed by "orderId:<UserTaskData class name>".
    // an entry stays here until it's confirmed or cleared, so the same notification isn't shown more than once
    private val displayedNotifications = mutableMapOf<String, Notification.Task>()

    /**
     * Passing null unregisters the activity. The old reference is cleared before it is replaced.
     */
    fun setActivity(activity: Activity?) {
        weakRefActivity?.clear()
        weakRefActivity = activity?.let { WeakReference(it) }
        proceedNotifications()
    }

    fun showNotification(notification: Notification.Task) {
        // The duplicate check covers only tasks still waiting, by userTask.id. After draining, a
        // different task for the same order and data type is still skipped while its display key
        // remains.
        if (!taskToShowQueue.any { it.userTask.id == notification.userTask.id }) {
            taskToShowQueue.add(notification)
        }
        proceedNotifications()
    }

    /**
     * Dropping the key lets a later task of the same order and type be shown again.
     */
    fun notificationConfirmed(orderId: String, userTaskType: Class<out UserTaskData>) {
        displayedNotifications.remove(createTaskIdWithType(orderId, userTaskType))
    }

    fun allNotificationsClosedWithoutConfirmation() {
        displayedNotifications.clear()
    }

    fun prepareToRelaunchNotifications() {
        // re-queue every displayed notification so it gets shown again
        taskToShowQueue.addAll(displayedNotifications.values)
        // Without this clear, proceedNotifications would find every key still present and skip
        // every re-queued task.
        displayedNotifications.clear()
        proceedNotifications()
    }

    private fun proceedNotifications() {
        // With no live activity, the queue is left untouched for a later call.
        val activity = weakRefActivity?.get() ?: return
        val iterator = taskToShowQueue.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            task.orderId?.let { orderId ->
                val taskIdWithType = createTaskIdWithType(orderId, task.userTask.data::class.java)
                // Two OrderCompleted tasks for order "42" produce the same key: the first is
                // recorded and launched, and the second is discarded. The key is stored even when
                // showNotificationInternal then returns without launching, as happens for an
                // OrderStatusChanged task, which has an order id but no full-screen type.
                if (!displayedNotifications.containsKey(taskIdWithType)) {
                    displayedNotifications[taskIdWithType] = task
                    showNotificationInternal(activity, task)
                }
            }
            // Every visited task leaves the queue, including tasks with no order id and tasks
            // whose key was already present, so those are dropped and not retried.
            iterator.remove()
        }
    }

    private fun showNotificationInternal(activity: Activity, notification: Notification.Task) {
        val orderId = notification.orderId ?: return
        val notificationType = notification.fullScreenNotificationType ?: return
        // Payment-failed alerts are launched without the snooze option; every other type allows
        // it.
        val canSnooze = notification.userTask.data !is UserTaskData.PaymentFailed
        activity.startActivity(
            OrderNotificationActivity.getStartIntent(
                context = activity,
                orderId = orderId,
                alertNotificationType = notificationType,
                canSnooze = canSnooze
            )
        )
    }

    /**
     * Class.name is the JVM binary name, so a nested data class gives a key like
     * "42:…UserTaskData$OrderCompleted".
     */
    private fun createTaskIdWithType(orderId: String, type: Class<out UserTaskData>) =
        "$orderId:${type.name}"
}
