/*
 * Asks the cache to change ERROR or WAITING_FOR_DATA statuses to CREATED, with the scope set by
 * currentUserId.
 */
package chatsdk.domain

import chatsdk.entity.MessageStatus

internal suspend fun Synchronizer.resetFailedMessages(currentUserId: String) =
    cache.updateMessageStatusByStatus(
        MessageStatus.CREATED,
        listOf(MessageStatus.ERROR, MessageStatus.WAITING_FOR_DATA),
        currentUserId
    )
