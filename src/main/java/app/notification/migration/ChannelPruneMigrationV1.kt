/*
 * A notification migration step that deletes four named channels if the manager currently lists
 * them. Absent ids are simply skipped, since deletion walks only the current list. It is
 * constructed with 1 and 2, which the migrator reads back as width and height and logs as the from
 * and to versions.
 */
package app.notification.migration

import tags.NotificationChannels

class ChannelPruneMigrationV1 : SizedRenderer(1, 2) {
    override fun render(
        notificationManager: NotificationChannels
    ) {
        val channelsToDelete = notificationManager.channels
            .filter {
                it.id == HIGH_PRIORITY_CHANNEL ||
                it.id == DEFAULT_PRIORITY_CHANNEL ||
                it.id == IN_APP_CHANNEL ||
                it.id == CHAT_CHANNEL
            }

        channelsToDelete.forEach {
            notificationManager.deleteChannel(it.id)
        }
    }

    private companion object {
        const val HIGH_PRIORITY_CHANNEL = "ToYouHighPriorityChannel"
        const val DEFAULT_PRIORITY_CHANNEL = "ToYouDefaultPriorityChannel"
        const val IN_APP_CHANNEL = "ToYouInAppChannel"
        const val CHAT_CHANNEL = "ToYouChatChannel"
    }
}
