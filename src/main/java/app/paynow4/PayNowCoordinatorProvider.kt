package app.paynow4

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class PayNowCoordinatorProvider: BaseFeatureCoordinator() {

    /**
     * All three providers return the same source object from the handle, cast to FeatureCoordinator;
     * the cast throws if the source is another type.
     */
    fun provideSubscriptionCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator = cicerone.source as FeatureCoordinator

    fun providePayNowWidgetCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator = cicerone.source as FeatureCoordinator

    fun provideSelectPaymentCoordinator(
        cicerone: ConsumerHandle
    ): FeatureCoordinator = cicerone.source as FeatureCoordinator
}
