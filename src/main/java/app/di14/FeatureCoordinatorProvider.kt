package app.di14

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class FeatureCoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * Every coordinator accessor casts the sender to FeatureCoordinator, throwing ClassCastException
     * if it is another type.
     */
    fun changeDeliveryLocationCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.sender as FeatureCoordinator
    }

    /**
     * Shares the sender with the other accessors, so all of them return the same object.
     */
    fun chatShareCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.sender as FeatureCoordinator
    }

    fun digitalProductDetailsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.sender as FeatureCoordinator
    }

    fun digitalProductPurchaseCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.sender as FeatureCoordinator
    }

    fun productDetailsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.sender as FeatureCoordinator
    }

}
