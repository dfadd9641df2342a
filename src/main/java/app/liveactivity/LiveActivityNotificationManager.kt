/*
 * Posts and cancels live-activity notifications through NotificationManagerCompat. show builds
 * each notification with NotificationBuilder and posts it under the item's notification id,
 * fetching the merchant logo through BitmapLoader first when a logo URL is present.
 * canShowNotifications checks the live-activity channel and, from API 33, the POST_NOTIFICATIONS
 * permission. cancelOrderNotifications finds active notifications on that channel by their order
 * id extras.
 */
package app.liveactivity

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.ui.ContextProvider
import notification.LiveActivityItem

class LiveActivityNotificationManager(
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationBuilder: NotificationBuilder,
    private val contextManager: ContextProvider,
    private val bitmapLoader: BitmapLoader,
) {

    // ========== Public API ==========

    fun canShowNotifications(): Boolean {
        return isChannelEnabled() && hasNotificationPermission()
    }

    fun show(item: LiveActivityItem) {
        val merchantLogoUrl = item.notification.data.merchantDetails?.merchantLogoUrl
        // With a logo URL, posting waits for the image load and runs from its callback, also on
        // failure with a null bitmap; the early return keeps the item from being posted twice.
        if (merchantLogoUrl != null) {
            bitmapLoader
                .loadBitmap(merchantLogoUrl) { bitmap ->
                    postNotification(
                        notificationId = item.notification.id,
                        notification = notificationBuilder.build(
                            item = item,
                            bitmap = bitmap
                        )
                    )
                }
            return
        }
        postNotification(
            notificationId = item.notification.id,
            notification = notificationBuilder.build(
                item = item,
                bitmap = null
            )
        )
    }

    fun cancelNotification(notificationId: Int) {
        notificationManagerCompat.cancel(notificationId)
    }

    fun cancelOrderNotifications(orderId: String) {
        notificationManagerCompat.getActiveNotifications()
            .filter { statusBarNotification ->
                val isChannel = statusBarNotification.notification.channelId == "ParceloLiveActivityChannel"
                if (isChannel) {
                    statusBarNotification.notification.isRatingOrderNotification(orderId)
                } else {
                    false
                }
            }.forEach { statusBarNotification ->
                notificationManagerCompat.cancel(statusBarNotification.id)
            }
    }

    // ========== Private helpers ==========

    private fun resolveContext(): Context = contextManager.context

    private fun isChannelEnabled(): Boolean {
        val channel = notificationManagerCompat.getNotificationChannel("ParceloLiveActivityChannel")
        // A missing channel counts as enabled; only an existing channel set to IMPORTANCE_NONE
        // blocks showing.
        return !(channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE)
    }

    private fun Notification.isRatingOrderNotification(id: String): Boolean {
        // Notifications with null extras never match.
        return extras?.let { extras ->
            val isIdMatch = extras.getString("live_activity_order_id") == id
            isIdMatch && extras.getBoolean("live_activity_is_rating_order")
        } ?: false
    }

    private fun hasNotificationPermission(): Boolean {
        // The runtime notification permission only exists from API 33, so older versions always
        // pass.
        return if (Build.VERSION.SDK_INT < 33) true
        else ContextCompat.checkSelfPermission(
            resolveContext(),
            android.Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun postNotification(notificationId: Int, notification: Notification) {
        // Posting again with the same id replaces the earlier notification, which is how repeated
        // show calls update one live activity.
        notificationManagerCompat.notify(notificationId, notification)
    }

}
