/*
 * Sets the cached message's status to WAITING_FOR_DATA, looking it up by id.
 */
package chatsdk.domain

import chatsdk.entity.MessageStatus

internal suspend fun Synchronizer.markMessageWaitingForData(messageId: Long) =
    cache.setMessageStatus(messageId, MessageStatus.WAITING_FOR_DATA)
