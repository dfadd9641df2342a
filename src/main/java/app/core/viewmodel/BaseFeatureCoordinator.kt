/*
 * Creates a Cicerone instance around a new ActionDispatcher on each createEventBus call.
 */
package app.core.viewmodel

import ru.terrakok.cicerone.Cicerone
import navigation.ActionDispatcher

abstract class BaseFeatureCoordinator {
    fun createEventBus(): Cicerone<*> {
        return Cicerone.create(ActionDispatcher())
    }


}
