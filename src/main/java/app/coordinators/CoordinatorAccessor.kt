package app.coordinators

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class CoordinatorAccessor: BaseFeatureCoordinator() {
    /**
     * Unchecked cast: throws ClassCastException when the handle's source is not a FeatureCoordinator.
     */
    fun payNowCoordinator(cicerone: ConsumerHandle)
            = cicerone.source as FeatureCoordinator

    /**
     * Same cast as payNowCoordinator; every accessor returns the handle's source itself, not a new
     * object.
     */
    fun payNowWidgetCoordinator(cicerone: ConsumerHandle) :FeatureCoordinator
            = cicerone.source as FeatureCoordinator
    fun payNowSubscriptionCoordinator(cicerone: ConsumerHandle) :FeatureCoordinator
            = cicerone.source as FeatureCoordinator
    fun selectPayNowPaymentCoordinator(cicerone: ConsumerHandle) :FeatureCoordinator
            = cicerone.source as FeatureCoordinator

}
