package app.injection5

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Provides the feature coordinators of the payment screens; each one is the
 * source of the given cicerone.
 */
class PaymentCoordinators : BaseFeatureCoordinator() {

    /**
     * Each getter returns the source of the handle it is given and ignores this coordinator; the
     * cast throws if that source is not a MembersInjector.
     */
    fun getSelectPaymentCoordinator(cicerone: ConsumerHandle): MembersInjector<*> {

        return cicerone.getSource() as MembersInjector<*>
    }

    fun getWeb3DsCoordinator(cicerone: ConsumerHandle): MembersInjector<*> {

        return cicerone.getSource() as MembersInjector<*>
    }

    fun getAddCreditCardCoordinator(cicerone: ConsumerHandle): MembersInjector<*> {

        return cicerone.getSource() as MembersInjector<*>
    }

    fun getPayLaterInfoCoordinator(cicerone: ConsumerHandle): MembersInjector<*> {

        return cicerone.getSource() as MembersInjector<*>
    }
}
