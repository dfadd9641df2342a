package app.coordinators

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class CoordinatorAccessor: BaseFeatureCoordinator() {
    /**
     * Unchecked cast: throws ClassCastException when the handle's source is not a MembersInjector.
     */
    fun payNowCoordinator(cicerone: ConsumerHandle)
            = cicerone.source as MembersInjector

    /**
     * Same cast as payNowCoordinator; every accessor returns the handle's source itself, not a new
     * object.
     */
    fun payNowWidgetCoordinator(cicerone: ConsumerHandle) :MembersInjector
            = cicerone.source as MembersInjector
    fun payNowSubscriptionCoordinator(cicerone: ConsumerHandle) :MembersInjector
            = cicerone.source as MembersInjector
    fun selectPayNowPaymentCoordinator(cicerone: ConsumerHandle) :MembersInjector
            = cicerone.source as MembersInjector

}
