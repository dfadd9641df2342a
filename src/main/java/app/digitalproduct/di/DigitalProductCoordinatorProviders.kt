/*
 * Supplies FeatureCoordinator instances by casting the router of the passed Cicerone. Every
 * provider here runs the same cast, so calls given one Cicerone all return the same router object.
 */
package app.digitalproduct.di

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class DigitalProductCoordinatorProviders : BaseFeatureCoordinator() {
    /**
     * The cast is checked at run time. A router that does not implement FeatureCoordinator throws
     * ClassCastException rather than yielding null.
     */
    fun providePayNowSubscriptionCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun provideShareDialogCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun providePayNowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun providePayNowWidgetCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>

    fun provideSelectPayNowPaymentCoordinator(
        cicerone: Cicerone<*>
    ): FeatureCoordinator<*> =
        cicerone.router as FeatureCoordinator<*>
}
