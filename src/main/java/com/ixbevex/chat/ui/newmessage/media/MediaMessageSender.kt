/*
 * Sends media given as a URI string to a conversation and reports the outcome as a Completable.
 */
package com.ixbevex.chat.ui.newmessage.media

import io.reactivex.Completable

interface MediaMessageSender {
    fun sendMediaMessage(
        uriStr: String,
        conversationId: String,
        isSupportConversation: Boolean
    ): Completable
}
