/*
 * Builds the notification a background worker shows by pairing a system notification id from the
 * id manager with an indeterminate-progress notification, both returned inside a
 * WorkerNotification.
 */
package app.notification

import androidx.core.app.NotificationCompat
import app.notification3.NotificationIdManager
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.callbacks4.RouterProvider
import app.ui.ContextProvider
import app.push4.WorkerNotification

class NotificationProvider(
    private val contextManager: ContextProvider,
    private val notificationIdProvider: NotificationIdManager
) : RouterProvider<WorkerNotification>
{

    /**
     * Each call reads the context and asks the manager for an id again, then builds a new
     * notification.
     */
    override fun getRouterProvider(): WorkerNotification {
        val context = contextManager.getContext()
        val notificationId = notificationIdProvider.getSystemNotificationId()
        // Indeterminate progress notification
        val notification = NotificationCompat.Builder(context, "ToYouImportantChannelNew")
            .i(context.getString(ResourceIds.notificationText))
            .w(DrawableIds.notificationIcon)
            .setProgress(0, 0, true)
            .b()

        return WorkerNotification(notificationId, notification)
    }
}
