package subscriptions.flow

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator

/**
 * Gives each feature in the subscriptions flow its coordinator from the cicerone it is passed.
 */
class CoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * Every provider here uses the same unchecked cast; if c() returns something other than a
     * FeatureCoordinator, it throws ClassCastException at the call.
     */
    fun provideGuestModeCoordinator(
            cicerone: hE.b_2
    ): FeatureCoordinator<*> = cicerone.c() as FeatureCoordinator<*>

    /**
     * The result is only as specific as FeatureCoordinator<*>, so callers must cast further for a
     * typed coordinator.
     */
    fun providePayLaterInfoCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> =
            cicerone.c() as FeatureCoordinator<*>

    fun providePaymentConfirmationCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> =
            cicerone.c() as FeatureCoordinator<*>

    fun provideSubscriptionCheckoutCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> =
            cicerone.c() as FeatureCoordinator<*>

    fun provideSubscriptionMerchantsCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> =
            cicerone.c() as FeatureCoordinator<*>

    fun provideSubscriptionPaymentFailedCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> =
            cicerone.c() as FeatureCoordinator<*>

    fun provideSubscriptionPaymentMethodsCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> =
            cicerone.c() as FeatureCoordinator<*>

    fun provideSubscriptionPaymentProgressCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> =
            cicerone.c() as FeatureCoordinator<*>

    fun provideSubscriptionSuccessCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> =
            cicerone.c() as FeatureCoordinator<*>

    fun provideSubscriptionsListCoordinator(cicerone: hE.b_2): FeatureCoordinator<*> =
            cicerone.c() as FeatureCoordinator<*>

}
