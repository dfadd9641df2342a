/*
 * Version 2 to 3 step that deletes the chat and important channels when present, on Android O and
 * later.
 */
package com.ixbevex.coreui.notifications.system.migration

import android.os.Build

import androidx.core.app.NotificationManagerCompat

class Migration_v2_v3 : Migration(fromVersion = 2, toVersion = 3) {

    private companion object {
        @Deprecated("V3 not in use")
        const val IMPORTANT_CHANNEL_ID = "ToYouImportantChannel"


        @Deprecated("V3 not in use")
        const val CHAT_CHANNEL_ID = "ToYouChatChannel"
    }

    /**
     * Same pattern as the previous step: below O it returns at once; otherwise only registered
     * channels whose ids match are deleted.
     */
    override fun migrate(notificationManager: NotificationManagerCompat) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        notificationManager.notificationChannels
            .filter { channel ->
                channel.id == CHAT_CHANNEL_ID
                        || channel.id == IMPORTANT_CHANNEL_ID
            }
            .forEach { channelForRemove ->
                notificationManager.deleteNotificationChannel(channelForRemove.id)
            }
    }
}
