/*
 * Declares one operation that takes a support conversation trigger and returns a Completable, so
 * callers learn only success or error.
 */
package com.ixbevex.core.model.interactor.chatbot

import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger

import io.reactivex.Completable

interface ChatBotInteractor {

    fun triggerChatBotFlow(trigger: SupportConversationTrigger): Completable

}
