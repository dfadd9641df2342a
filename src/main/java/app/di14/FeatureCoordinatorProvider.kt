package app.di14

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class FeatureCoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * Every coordinator accessor casts the sender to MembersInjector, throwing ClassCastException
     * if it is another type.
     */
    fun changeDeliveryLocationCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.sender as MembersInjector
    }

    /**
     * Shares the sender with the other accessors, so all of them return the same object.
     */
    fun chatShareCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.sender as MembersInjector
    }

    fun digitalProductDetailsCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.sender as MembersInjector
    }

    fun digitalProductPurchaseCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.sender as MembersInjector
    }

    fun productDetailsCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.sender as MembersInjector
    }

}
