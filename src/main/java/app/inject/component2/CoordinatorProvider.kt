package app.inject.component2

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Both getters return the handle's source cast to MembersInjector.
 */
class CoordinatorProvider : BaseFeatureCoordinator() {
    fun getFaqCoordinator(cicerone: ConsumerHandle): MembersInjector {
        val sender = cicerone.source
        // The cast throws ClassCastException when the source is not a MembersInjector.
        return sender as MembersInjector
    }

    fun getWalletSubscriptionsCoordinator(cicerone: ConsumerHandle): MembersInjector {
        val sender = cicerone.source
        return sender as MembersInjector
    }
}
