/*
 * Passes notifications to the shower. For chat notifications that have a message position, it
 * records the assigned ID in the chat cache, so they can later be hidden by exact position, by a
 * range of positions or for a whole conversation. Construction runs the stored-version migration
 * and creates notification channels before any notification can be shown. Each hide method removes
 * the ID from the cache and then hides it through the shower, and hideAll hides everything and
 * empties the cache.
 */
package com.ixbevex.coreui.notifications.system

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.corestorage.model.notification.NotificationStorage
import com.ixbevex.coreui.notifications.system.migration.MigrationHelper
import javax.inject.Inject
import kotlin.ranges.LongRange

/**
 * Shows [Notification]s as system notifications and hides them again,
 * keeping track of shown chat notifications per conversation.
 */
@ApplicationScope
@Suppress("DEPRECATION") // We use `DEFAULT_NOTIFICATION_VERSION` just for migration
internal class SystemNotificationManager @Inject constructor(
    private val systemNotificationShower: SystemNotificationShower,
    private val systemNotificationChatCache: SystemNotificationChatCache,
    private val notificationStorage: NotificationStorage,
    migrationHelper: MigrationHelper
) {

    init {
        // Falls back to version 1 when no version is stored. The version handed to the callback is
        // written with a blocking wait, so construction does not finish until that storage write
        // completes.
        migrationHelper.migrate(notificationStorage.getNotificationVersionValue().orElse(DEFAULT_NOTIFICATION_VERSION)) {
            notificationStorage.setNotificationVersion(it).blockingAwait()
        }
        // Create notification channels
        systemNotificationShower.createChannels()
    }

    fun proceed(notification: Notification) {
        // The cache entry is added in the callback that receives the shown notification's ID.
        // Notifications that are not chat notifications are never cached.
        systemNotificationShower.show(notification) { notificationId ->
            if (notification is Notification.Chat) addToChatCache(notification, notificationId)
        }
    }

    fun hideChatNotification(conversationId: String, messagePosition: Long) {
        systemNotificationChatCache.findChatNotificationId(conversationId, messagePosition)?.let { notificationId ->
            systemNotificationChatCache.remove(notificationId)
            systemNotificationShower.hideNotification(notificationId)
        }
    }

    fun hideChatNotifications(
        conversationId: String,
        messagePositions: LongRange
    ) {
        val notifications =
            systemNotificationChatCache.findAllConversationNotificationIdWithPositions(conversationId)

        // The loop reads the separate map built above, so removing entries from the cache inside
        // the loop does not shift its indices. LongRange bounds are inclusive: for positions 3..5,
        // notifications at 3, 4 and 5 are hidden.
        for (index in 0 until notifications.size()) {
            val key = notifications.keyAt(index)
            val value = notifications.valueAt(index)

            if (value in messagePositions) {
                systemNotificationChatCache.remove(key)
                systemNotificationShower.hideNotification(key)
            }
        }
    }

    fun hideAllConversationNotifications(conversationId: String) {
        for (notificationId in systemNotificationChatCache.findAllConversationNotificationIds(conversationId)) {
            systemNotificationChatCache.remove(notificationId)
            systemNotificationShower.hideNotification(notificationId)
        }
    }

    fun hideAll() {
        systemNotificationShower.hideAll()
        systemNotificationChatCache.clear()
    }

    private fun addToChatCache(data: Notification.Chat, notificationId: Int) {
        // A chat notification without a message position is shown but not cached, so none of the
        // hide methods above can find it.
        data.messagePosition?.let { messagePosition ->
            systemNotificationChatCache.add(
                notificationId = notificationId,
                conversationId = data.conversationId,
                messagePosition = messagePosition
            )
        }
    }

    private companion object {
        @Deprecated(
            "We use this version just for migration in init."
        )
        const val DEFAULT_NOTIFICATION_VERSION = 1
    }
}
