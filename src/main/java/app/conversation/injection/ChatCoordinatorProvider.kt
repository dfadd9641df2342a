/*
 * Exposes four coordinator getters that all resolve the same way: they take the sender from the
 * given handle and cast it to SerialQueueChatCore.
 */
package app.conversation.injection

import app.core.coordinator.SerialQueueChatCore
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.BalanceRequestHandle

class ChatCoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * The cast is unchecked by type arguments and throws ClassCastException when the sender is not
     * a SerialQueueChatCore.
     */
    fun createGroupCoordinator(cicerone: BalanceRequestHandle): SerialQueueChatCore<*> {
        return cicerone.getSender() as SerialQueueChatCore<*>
    }

    fun createPeerCoordinator(cicerone: BalanceRequestHandle): SerialQueueChatCore<*> {
        return cicerone.getSender() as SerialQueueChatCore<*>
    }

    fun allowContactCoordinator(cicerone: BalanceRequestHandle): SerialQueueChatCore<*> {
        return cicerone.getSender() as SerialQueueChatCore<*>
    }

    fun permissionDeniedCoordinator(cicerone: BalanceRequestHandle): SerialQueueChatCore<*> {
        return cicerone.getSender() as SerialQueueChatCore<*>
    }
}
