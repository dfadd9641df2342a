package app.inject.component2

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Both getters return the handle's source cast to FeatureCoordinator.
 */
class CoordinatorProvider : BaseFeatureCoordinator() {
    fun getFaqCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        val sender = cicerone.source
        // The cast throws ClassCastException when the source is not a FeatureCoordinator.
        return sender as FeatureCoordinator
    }

    fun getWalletSubscriptionsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        val sender = cicerone.source
        return sender as FeatureCoordinator
    }
}
