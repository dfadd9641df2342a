/*
 * Builds a LiveActivityItem from live-activity task data: the order id and activityKind become the
 * item's order id and type, and the data, an id from NotificationIdManager, the payload and fixed
 * tag and channel strings form its notification data.
 */
package app.liveactivity

import app.card.activityKind
import app.notification3.NotificationIdManager
import com.ixbevex.coreentity.entity.notification.UserTaskData
import notification.LiveActivityItem

/**
 * Default implementation of [NotificationItemFactory].
 */
internal class NotificationItemFactoryImpl(
    private val notificationIdProvider: NotificationIdManager,
) : NotificationItemFactory {

    override fun createItem(
        data: UserTaskData.LiveActivity,
        payload: Map<*, *>?,
    ): LiveActivityItem {
        // The channel id set here matches the one LiveActivityNotificationManager filters on when
        // cancelling an order's notifications.
        return LiveActivityItem(
            orderId = data.orderId,
            type = data.activityKind,
            notification = LiveActivityItem.NotificationData(
                data = data,
                id = notificationIdProvider.getLiveActivityId(data),
                payload = payload,
                tag = "ParceloLiveLiveActivityNotificationTag",
                channelId = "ParceloLiveActivityChannel",
            ),
        )
    }

}
