/*
 * Version 1 to 2 step that removes four older notification channels from the device when they are
 * present.
 */
package com.ixbevex.coreui.notifications.system.migration

import android.os.Build

import androidx.core.app.NotificationManagerCompat

class Migration_v1_v2 : Migration(fromVersion = 1, toVersion = 2) {

    private companion object {
        @Deprecated("V2 not in use")
        const val HIGH_PRIORITY_CHANNEL_ID = "ToYouHighPriorityChannel"

        @Deprecated("V2 not in use")
        const val DEFAULT_PRIORITY_CHANNEL_ID = "ToYouDefaultPriorityChannel"

        @Deprecated("V2 not in use")
        const val IN_APP_CHANNEL_ID = "ToYouInAppChannel"

        @Deprecated("V2 not in use")
        const val CHAT_CHANNEL_ID = "ToYouChatChannel"
    }

    override fun migrate(notificationManager: NotificationManagerCompat) {
        // Notification channels exist only from Android O, so on older systems there is nothing to
        // delete and the step returns at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // Only channels already registered are matched, so absent ids cause no delete call, and a
        // second run finds nothing left to delete.
        notificationManager.notificationChannels
            .filter { channel ->
                channel.id == HIGH_PRIORITY_CHANNEL_ID
                        || channel.id == DEFAULT_PRIORITY_CHANNEL_ID
                        || channel.id == IN_APP_CHANNEL_ID
                        || channel.id == CHAT_CHANNEL_ID
            }
            .forEach { channelForRemove ->
                notificationManager.deleteNotificationChannel(channelForRemove.id)
            }
    }
}
