/*
 * Exposes one provider method per feature, each taking that feature's Cicerone and returning its
 * router cast to FeatureCoordinator. All seven methods have the same body, so they differ only in
 * the feature they are called for.
 */
package app.navigation2

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

// Each feature's coordinator is the router held by that feature's Cicerone.
class CoordinatorProviders : BaseFeatureCoordinator() {
    /**
     * The as cast throws ClassCastException when the router does not implement FeatureCoordinator,
     * so the Cicerone passed in must wrap such a router.
     */
    fun provideCatalogCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

    fun provideCompoundOrdersCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
    fun provideFavouriteStoriesCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

    fun provideMessagesTabCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

    fun provideMoreCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

    fun provideNavigationFlowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
    fun provideWalletCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
}
