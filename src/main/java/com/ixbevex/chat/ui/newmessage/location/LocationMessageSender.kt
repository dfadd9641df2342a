/*
 * Sends a location to a conversation, marked as support or not, and reports the outcome as a
 * Completable.
 */
package com.ixbevex.chat.ui.newmessage.location

import com.ixbevex.chat.domain.entity.content.LocationContent
import io.reactivex.Completable

interface LocationMessageSender {
    fun sendLocationMessage(
        location: LocationContent,
        conversationId: String,
        isSupportConversation: Boolean
    ): Completable
}
