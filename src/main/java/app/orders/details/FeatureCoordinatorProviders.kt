/*
 * Supplies FeatureCoordinator instances for the order details screen by casting the router of the
 * given Cicerone. The four providers share the same body, so with one Cicerone they all return the
 * same router object, and a router that is not a FeatureCoordinator throws ClassCastException.
 */
package app.orders.details

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class FeatureCoordinatorProviders : BaseFeatureCoordinator() {
    fun providePayNowSubscriptionCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

    fun providePayNowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun providePayNowWidgetCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun provideSelectPayNowPaymentCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
}
