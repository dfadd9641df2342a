/*
 * Declares hiding notifications all at once, per conversation, by one message position or by a
 * LongRange of positions, plus release.
 */
package com.ixbevex.core.model.interactor.notification

import kotlin.ranges.LongRange

interface NotificationCleaner {

    fun hideAll()
    fun hideAllConversationNotifications(conversationId: String)
    fun hideChatNotification(conversationId: String, messagePosition: Long)
    fun hideChatNotifications(conversationId: String, messagePositions: LongRange)
    fun release()
}
