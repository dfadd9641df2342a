package app.inject.component2

import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

/**
 * Both getters return the handle's source cast to FeatureCoordinator.
 */
class CoordinatorProvider : BaseFeatureCoordinator() {
    fun getFaqCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        val sender = cicerone.router
        // The cast throws ClassCastException when the source is not a FeatureCoordinator.
        return sender as FeatureCoordinator<FeatureAction>
    }

    fun getWalletSubscriptionsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        val sender = cicerone.router
        return sender as FeatureCoordinator<FeatureAction>
    }
}
