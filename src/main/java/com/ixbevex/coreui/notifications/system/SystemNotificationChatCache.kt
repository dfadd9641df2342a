/*
 * Keeps an in-memory list of shown chat notifications, each pairing a notification ID with a
 * conversation ID and a message position. Callers can look entries up by exact position, list all
 * IDs of a conversation, or get an ID-to-position map. Entries leave only through explicit removal
 * or clearing.
 */
package com.ixbevex.coreui.notifications.system

import android.util.SparseLongArray
import com.ixbevex.coredi.scope.ApplicationScope
import javax.inject.Inject

/**
 * Cache of recently shown chat system notifications.
 *
 * It maps notification IDs to a conversation and a message position, so all notifications
 * that belong to a particular conversation can be found later.
 */
@ApplicationScope
internal class SystemNotificationChatCache @Inject constructor() {

    private val chatNotificationIds = mutableListOf<ChatNotificationId>()

    /**
     * Appends without checking for duplicates, so the same ID or position can be stored more than
     * once.
     */
    fun add(notificationId: Int, conversationId: String, messagePosition: Long) {
        chatNotificationIds += ChatNotificationId(notificationId, conversationId, messagePosition)
    }

    /**
     * Returns the ID of the earliest added match, or null when there is none.
     */
    fun findChatNotificationId(conversationId: String, messagePosition: Long): Int? =
        chatNotificationIds
            .firstOrNull { it.conversationId == conversationId && it.messagePosition == messagePosition }
            ?.notificationId

    fun findAllConversationNotificationIds(conversationId: String): List<Int> =
        chatNotificationIds
            .filter { it.conversationId == conversationId }
            .map { it.notificationId }

    fun findAllConversationNotificationIdWithPositions(conversationId: String): SparseLongArray {
        // The result is keyed by notification ID, so if one ID was added twice, the later entry's
        // position overwrites the earlier one. The returned array is a separate map, so callers
        // can remove cache entries while they iterate over it.
        val result = SparseLongArray()
        chatNotificationIds
            .filter { it.conversationId == conversationId }
            .forEach { result.put(it.notificationId, it.messagePosition) }
        return result
    }

    fun remove(notificationId: Int) {
        // Drops every entry carrying this ID, duplicates included.
        chatNotificationIds.removeAll { it.notificationId == notificationId }
    }

    fun clear() {
        chatNotificationIds.clear()
    }

    private data class ChatNotificationId(
        val notificationId: Int,
        val conversationId: String,
        val messagePosition: Long
    )
}
