/*
 * Describes a live activity item by id and type. It wraps the notification that shows it: id, tag,
 * channel, an optional payload and the live activity data.
 */
package notification

import com.ixbevex.coreentity.entity.notification.UserTaskData

data class LiveActivityItem(
        val id: String,
        val type: ItemType,
        val notification: NotificationData
) {

    data class NotificationData(
            val id: Int,
            val tag: String,
            val channel: String,
            val payload: Map<*, *>?,
            val data: UserTaskData.LiveActivity
    )
}
