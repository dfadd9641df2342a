/*
 * Sends a text to a conversation, and completes or fails as a Completable.
 */
package com.ixbevex.chat.coreui.model

import io.reactivex.Completable

interface TextMessageSender {
    fun sendTextMessage(text: String, conversationId: String, isSupportConversation: Boolean): Completable
}
