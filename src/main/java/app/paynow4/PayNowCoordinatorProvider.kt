package app.paynow4

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class PayNowCoordinatorProvider: BaseFeatureCoordinator() {

    /**
     * All three providers return the same source object from the handle, cast to MembersInjector;
     * the cast throws if the source is another type.
     */
    fun provideSubscriptionCoordinator(
        cicerone: ConsumerHandle
    ): MembersInjector = cicerone.source as MembersInjector

    fun providePayNowWidgetCoordinator(
        cicerone: ConsumerHandle
    ): MembersInjector = cicerone.source as MembersInjector

    fun provideSelectPaymentCoordinator(
        cicerone: ConsumerHandle
    ): MembersInjector = cicerone.source as MembersInjector
}
