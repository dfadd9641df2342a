package app.chatshare

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class PayNowCoordinators : BaseFeatureCoordinator() {

    /**
     * Each provider casts the handle source without a check; a source of another type throws
     * ClassCastException.
     */
    fun providePayNowCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun providePayNowWidgetCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun provideSelectPayNowPaymentCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    /**
     * All four providers return the same object for one handle, so the pay now screens share one
     * coordinator.
     */
    fun providePayNowSubscriptionCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }
}
