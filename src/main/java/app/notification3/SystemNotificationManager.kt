/*
 * Routes each app notification either to the live-activity notifier or to the regular presenter.
 * Ids of shown chat notifications are cached so they can later be cancelled per conversation, per
 * message or per message range. Construction has side effects: it first runs the notification
 * migration from the stored version, then creates the channels. Every dismissal path removes the
 * cache entry and cancels the system notification together, keeping the two in step.
 */
package app.notification3

import app.api3.ShippingSelector
import app.notification.migration.NotificationMigrator
import app.push4.AppNotification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreui.notifications.system.custom.liveactivity.LiveActivityNotifier
import logging.Logger

/**
 * Facade for all system notification operations.
 *
 * Delegates to:
 * - [NotificationPresenter] - shows and cancels regular notifications
 * - [LiveActivityNotifier] - handles live activity notifications
 * - [ChatNotificationCache] - tracks chat notification ids for bulk dismissal
 * - [ShippingSelector] - notification storage
 */
class SystemNotificationManager(
        private val systemNotificationShower: NotificationPresenter,
        private val systemNotificationChatCache: ChatNotificationCache,
        private val notificationStorage: ShippingSelector,
        private val liveActivityManager: LiveActivityNotifier,
        notificationChannelsManager: NotificationChannelsManager,
        migrationHelper: NotificationMigrator
) {

    init {
        // Falls back to version 1 when no version is stored; the migrator gets deleteNotification
        // as its way to remove notifications by id.
        val currentNotificationVersion = notificationStorage.findSelection().orElse(1)
        migrationHelper.migrateToVersion(
                currentVersion = currentNotificationVersion,
                notificationDismisser = ::deleteNotification
        )
        notificationChannelsManager.createChannels()
    }

    private fun deleteNotification(notificationId: Int) {
        notificationStorage.findItem(notificationId).delete()
    }

    private fun saveChatNotification(
            notification: AppNotification.ConversationNotification,
            notificationId: Int
    ) {
        // Messages without an id are never cached, so none of the dismiss methods can find or
        // cancel them.
        notification.messageId?.let {
            systemNotificationChatCache.add(
                    notificationId = notificationId,
                    conversationId = notification.chatId,
                    messagePosition = it
            )
        }
    }

    /**
     * Shows a non-live-activity notification and caches its id when it is a chat notification.
     */
    private fun showNotification(notification: AppNotification) = systemNotificationShower.show(
            notification = notification,
            onShown = { notificationId -> saveChatNotificationIfNeeded(notification, notificationId) }
    )

    private fun saveChatNotificationIfNeeded(notification: AppNotification, notificationId: Int) {
        if (notification is AppNotification.ConversationNotification) {
            saveChatNotification(notification, notificationId)
        }
    }

    private fun showLiveActivity(notification: AppNotification) {
        // Both casts rely on show() having checked the types first; a null order result is logged
        // and nothing is shown.
        val userTaskNotification = notification as AppNotification.UserTaskNotification
        val liveActivity =
                userTaskNotification.userTask.findOrderId() as UserTaskData.LiveActivity?
        if (liveActivity != null) {
            liveActivityManager.proceed(userTaskData = liveActivity, payload = userTaskNotification.payload)
        } else {
            Logger.warn("Incorrect live activity notification data: $notification")
        }
    }

    // Public API

    fun clearAll() {
        liveActivityManager.clearAll()
        systemNotificationShower.cancelAll()
        systemNotificationChatCache.clear()
        liveActivityManager.clearAll()
    }

    /** Clears all system notifications for a single [conversationId] (chat). */
    fun dismissConversation(conversationId: String) {
        // getNotificationIds returns a fresh list, so removing cache entries inside this loop does
        // not disturb the iteration.
        systemNotificationChatCache.getNotificationIds(conversationId).forEach { notificationId ->
            systemNotificationChatCache.removeNotification(notificationId)
            systemNotificationShower.cancel(notificationId)
        }
    }

    /** Clears a system notification associated with a specific chat message ([conversationId], [messagePosition]). */
    fun dismissMessage(conversationId: String, messagePosition: Long) {
        systemNotificationChatCache
                .findNotificationId(
                        conversationId = conversationId,
                        messagePosition = messagePosition
                )?.let { notificationId ->
                    systemNotificationChatCache.removeNotification(notificationId)

                    systemNotificationShower.cancel(notificationId)
                }
    }

    /** Clears a range of system notifications. */
    fun dismissMessageRange(conversationId: String, messagePositions: LongRange) {
        // getPositions builds a new SparseLongArray, so removals from the cache do not shift the
        // indices being walked. If one notification id appears twice for the conversation, only
        // the last-added position survives.
        systemNotificationChatCache
                .getPositions(conversationId = conversationId)
                .let { positions ->
                    for (i in 0 until positions.size()) {
                        val notificationId = positions.keyAt(i)
                        val messagePosition = positions.valueAt(i)
                        // Bounds are inclusive: for range 5..8, positions 5 and 8 are cancelled
                        // and 9 is kept.
                        if (messagePosition in (messagePositions.first)..(messagePositions.last)) {
                            systemNotificationChatCache.removeNotification(notificationId)
                            systemNotificationShower.cancel(notificationId)
                        }
                    }
                }
    }

    fun cancelOrder(orderId: String) {
        // Only live activities are dismissed by order id; regular notifications stay as they are.
        liveActivityManager.dismissByOrderId(orderId)
    }

    fun show(notification: AppNotification) {
        // A user task takes the live-activity path only when its order lookup yields a
        // LiveActivity; all other notifications, including other user tasks, are shown as regular
        // ones.
        if (notification is AppNotification.UserTaskNotification &&
                        notification.userTask.findOrderId() is UserTaskData.LiveActivity
        ) {
            showLiveActivity(notification)
        } else {
            showNotification(notification)
        }
    }
}
