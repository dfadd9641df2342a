/*
 * Names a message's media to save, by message ID and media type.
 */
package com.ixbevex.coreentity.entity.chat

data class SaveMediaItem(
    val messageId: Long,
    val messageMediaType: MessageMediaType
)
