package app.notification3

import app.liveactivity.NotificationIdHasher
import com.ixbevex.coreentity.entity.notification.UserTaskData

/**
 * Manages notification ID allocation and lookup for both system notifications and live activity
 * notifications.
 */
class NotificationIdManager(
    private val systemNotificationIdProvider: SequenceCounter,
    private val liveActivityNotificationIdProvider: NotificationIdHasher
) {

  /**
   * Gets the notification ID for a live activity.
   *
   * @param data The live activity data
   * @return Notification ID for the live activity
   */
  fun getLiveActivityId(data: UserTaskData.LiveActivity): Int =
      liveActivityNotificationIdProvider.computeId(data)

  /**
   * Allocates a system notification ID.
   *
   * @return Notification ID
   */
  fun getSystemNotificationId(): Int = systemNotificationIdProvider.next()
}
