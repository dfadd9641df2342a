package app.injection7

import app.core.coordinator.MembersInjector
import app.messaging.ConsumerHandle
import app.core.viewmodel.BaseFeatureCoordinator

class PayNowCoordinators : BaseFeatureCoordinator() {

    /**
     * Throws ClassCastException if source is not a MembersInjector; the type argument is not
     * checked.
     */
    fun subscriptionCoordinator(
        cicerone: ConsumerHandle
    ): MembersInjector<*> = cicerone.source as MembersInjector<*>

    /**
     * Same unchecked cast as subscriptionCoordinator.
     */
    fun selectPayNowPaymentCoordinator(
        cicerone: ConsumerHandle
    ): MembersInjector<*> = cicerone.source as MembersInjector<*>

}
