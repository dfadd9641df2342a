/*
 * Sets the cached message's status to ERROR, looking it up by id.
 */
package chatsdk.domain

import chatsdk.entity.MessageStatus

internal suspend fun Synchronizer.markMessageError(messageId: Long) =
    cache.setMessageStatus(messageId, MessageStatus.ERROR)
