package app.orders.details

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Every provider returns the source of the given handle cast to a coordinator; a source of another
 * type fails with ClassCastException.
 */
class FeatureCoordinatorProviders : BaseFeatureCoordinator() {
    fun providePayNowSubscriptionCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> = cicerone.getSource() as FeatureCoordinator<*>

    fun providePayNowCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> =
        cicerone.getSource() as FeatureCoordinator<*>

    fun providePayNowWidgetCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> =
        cicerone.getSource() as FeatureCoordinator<*>

    fun provideSelectPayNowPaymentCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> = cicerone.getSource() as FeatureCoordinator<*>
}
