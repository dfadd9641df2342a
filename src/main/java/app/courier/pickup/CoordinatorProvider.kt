package app.courier.pickup

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class CoordinatorProvider : BaseFeatureCoordinator() {

    fun addressMapCoordinator(
        cicerone: ConsumerHandle
    ): MembersInjector<*> {
        // Unchecked cast; throws ClassCastException if source is not a MembersInjector.
        return cicerone.source as MembersInjector<*>
    }

    /**
     * Same cast as addressMapCoordinator, so both return the same object for one handle.
     */
    fun selectContactCoordinator(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }
}
