/*
 * Hands out navigation coordinators for the subscription flow screens by reusing the router of a
 * supplied Cicerone instance. Each of the ten provide methods returns that same router cast to
 * FeatureCoordinator<*>, so every coordinator taken from one Cicerone is a single shared object,
 * and the class itself keeps no state of its own.
 */
package subscriptions.flow

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator

class CoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * The cast is checked only at runtime and throws ClassCastException if the router does not
     * implement FeatureCoordinator; the same holds for every provide method below.
     */
    fun provideGuestModeCoordinator(
            cicerone: ru.terrakok.cicerone.Cicerone<*>
    ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

    fun providePayLaterInfoCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
            cicerone.router as FeatureCoordinator<*>

    fun providePaymentConfirmationCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
            cicerone.router as FeatureCoordinator<*>

    fun provideSubscriptionCheckoutCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
            cicerone.router as FeatureCoordinator<*>

    fun provideSubscriptionMerchantsCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
            cicerone.router as FeatureCoordinator<*>

    fun provideSubscriptionPaymentFailedCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
            cicerone.router as FeatureCoordinator<*>

    fun provideSubscriptionPaymentMethodsCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
            cicerone.router as FeatureCoordinator<*>

    fun provideSubscriptionPaymentProgressCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
            cicerone.router as FeatureCoordinator<*>

    fun provideSubscriptionSuccessCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
            cicerone.router as FeatureCoordinator<*>

    fun provideSubscriptionsListCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<*> =
            cicerone.router as FeatureCoordinator<*>

}
