/*
 * Pairs an Android Notification with an integer notification id.
 */
package app.push4

import android.app.Notification

data class WorkerNotification(
    val notificationId: Int,
    val notification: Notification,
)
