/*
 * Wraps a LiveActivityService's foreground and stop calls: a failed start is logged and reported
 * as false instead of thrown, and stopping foreground either removes or detaches the notification.
 */
package app.liveactivity

import android.app.Notification
import android.app.Service
import com.ixbevex.coreui.notifications.system.custom.liveactivity.LiveActivityService
import logging.Logger

class ForegroundServiceController(
    private val service: LiveActivityService
) {

    fun startForegroundSafely(notificationId: Int, notification: Notification): Boolean {
        return try {
            service.startForeground(notificationId, notification)
            true
        } catch (e: Exception) {
            Logger.tag("LiveActivity").error(e, "Failed to start foreground")
            false
        }
    }

    @Suppress("deprecation")
    fun stopForegroundService(removeNotification: Boolean) {
        // Detach leaves the notification visible after the service leaves the foreground; remove
        // dismisses it.
        val flags = if (removeNotification) Service.STOP_FOREGROUND_REMOVE else Service.STOP_FOREGROUND_DETACH
        service.stopForeground(flags)
    }

    fun stopService() {
        service.stopSelf()
    }
}
