package app.core.viewmodel

import app.messaging.ConsumerHandle
import navigation.ActionDispatcher

abstract class BaseFeatureCoordinator {
    /**
     * Each call creates a new ActionDispatcher, so buses never share a dispatcher.
     */
    fun createEventBus(): ConsumerHandle {
        return ConsumerHandle.create(ActionDispatcher())
    }


}
