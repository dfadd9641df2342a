/*
 * Supplies, through a Dagger provider, the router of the given Cicerone instance as the
 * coordinator for subscriptions list actions by casting it.
 */
package app.component8

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import app.subscriptions.list.SubscriptionsListFeature
import dagger.Provides

class SubscriptionsCoordinator : BaseFeatureCoordinator() {
    @Provides
    fun provideCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SubscriptionsListFeature.Action> {
        return cicerone.router as FeatureCoordinator<SubscriptionsListFeature.Action>
    }
}
