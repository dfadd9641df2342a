/*
 * Exposes agent ratings from a ChatInternalInteractor as a Flow of unspecified element type
 * through a static factory.
 */
package app.chat6

import app.chat.autosave.ChatInternalInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

abstract class ChatFlowFactory {
    companion object {
        fun chatFlowOf(chatInternalInteractor: ChatInternalInteractor)
            : Flow<*> {
            return chatInternalInteractor.observeAgentRatings().asFlow()
        }
    }
}
