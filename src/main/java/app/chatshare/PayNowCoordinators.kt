/*
 * Follows the same pattern for four pay-now screens. Each method returns the given Cicerone's
 * router cast to FeatureCoordinator, so the methods differ only by name and all yield one shared
 * router.
 */
package app.chatshare

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class PayNowCoordinators : BaseFeatureCoordinator() {

    /**
     * Nothing is created or cached here, and each call reads cicerone.router afresh.
     */
    fun providePayNowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun providePayNowWidgetCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun provideSelectPayNowPaymentCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun providePayNowSubscriptionCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }
}
