/*
 * Constructed with 2 and 3, this step deletes the chat and important channels when they are
 * currently listed and leaves every other channel untouched.
 */
package app.notification.migration

import tags.NotificationChannels

class ChannelPruneMigrationV2 : SizedRenderer(2, 3) {
    override fun render(
        notificationManager: NotificationChannels
    ) {
        val channelsToDelete = notificationManager.channels
            .filter {
                it.id == CHAT_CHANNEL ||
                    it.id == IMPORTANT_CHANNEL
            }

        channelsToDelete.forEach {
            notificationManager.deleteChannel(it.id)
        }
    }

    private companion object {
        const val CHAT_CHANNEL = "ToYouChatChannel"
        const val IMPORTANT_CHANNEL = "ToYouImportantChannel"
    }
}
