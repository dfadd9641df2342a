package app.digitalproduct.di

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Each provider casts the handle's source to a coordinator and fails with ClassCastException if it
 * is not one.
 */
class DigitalProductCoordinatorProviders : BaseFeatureCoordinator() {
    fun providePayNowSubscriptionCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> =
        cicerone.getSource() as FeatureCoordinator<*>

    fun provideShareDialogCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> =
        cicerone.getSource() as FeatureCoordinator<*>

    fun providePayNowCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> =
        cicerone.getSource() as FeatureCoordinator<*>

    fun providePayNowWidgetCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> =
        cicerone.getSource() as FeatureCoordinator<*>

    fun provideSelectPayNowPaymentCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator<*> =
        cicerone.getSource() as FeatureCoordinator<*>
}
