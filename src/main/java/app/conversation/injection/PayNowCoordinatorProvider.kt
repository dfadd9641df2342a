/*
 * Provides four pay-now coordinator getters, and each one returns the handle's sender cast to
 * SerialQueueChatCore.
 */
package app.conversation.injection

import app.core.coordinator.SerialQueueChatCore
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.BalanceRequestHandle

class PayNowCoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * Every getter here casts in the same way and throws ClassCastException when the sender has
     * another type.
     */
    fun payNowCoordinator(cicerone: BalanceRequestHandle): SerialQueueChatCore<*> {
        return cicerone.getSender() as SerialQueueChatCore<*>
    }

    fun payNowSubscriptionCoordinator(cicerone: BalanceRequestHandle): SerialQueueChatCore<*> {
        return cicerone.getSender() as SerialQueueChatCore<*>
    }

    fun payNowWidgetCoordinator(cicerone: BalanceRequestHandle): SerialQueueChatCore<*> {
        return cicerone.getSender() as SerialQueueChatCore<*>
    }

    fun selectPayNowPaymentCoordinator(cicerone: BalanceRequestHandle): SerialQueueChatCore<*> {
        return cicerone.getSender() as SerialQueueChatCore<*>
    }
}
