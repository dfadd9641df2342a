package app.notification3

import android.util.SparseLongArray

/**
 * Holds records in memory only, so they are lost with the instance; one notification id may appear
 * in several records, and removeNotification drops them all.
 */
class ChatNotificationCache {

    private data class ChatNotificationId(
        val notificationId: Int,
        val conversationId: String,
        val messagePosition: Long
    )

    private val chatNotifications = ArrayList<ChatNotificationId>()

    fun add(notificationId: Int, conversationId: String, messagePosition: Long)              {
                chatNotifications.add(
                    ChatNotificationId(
                        notificationId = notificationId,
                        conversationId = conversationId,
                        messagePosition = messagePosition
                    )
                )
    }

    fun clear() = chatNotifications.clear()

    /** Returns a map of notification id to message position for the given conversation id. */
    fun getPositions(conversationId: String): SparseLongArray = SparseLongArray().apply {
                for            (chat in chatNotifications) {
                // If several records share a notification id, put keeps only the last position
                // seen for that id.
                if     (chat.conversationId == conversationId) put(chat.notificationId, chat.messagePosition)
                }
    }

    /** Returns list of notification ids for the given conversation id. */
    fun getNotificationIds(conversationId: String): List<Int> =
        chatNotifications.asSequence().filter { it.conversationId == conversationId }.map {
                it.notificationId
        }.toList()

    /** Finds a notification matching the given [conversationId] and [messagePosition] combination. */
    fun findNotificationId(conversationId: String, messagePosition: Long): Int? =
        chatNotifications.firstOrNull {
                // When several notifications match, only the first one added is returned.
                it.conversationId == conversationId && it.messagePosition == messagePosition
        }?.notificationId

    /** Removes record associated with the given [notificationId]. */
    fun removeNotification(notificationId: Int) {
        chatNotifications.removeAll {
                it.notificationId == notificationId
        }
    }
}
