package app.navigation5

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * All getters return the same source object of the handle, cast to FeatureCoordinator.
 */
@Suppress("UNCHECKED_CAST")
class FeatureCoordinators : BaseFeatureCoordinator() {

    fun getProductOptionsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        // The unchecked cast throws ClassCastException when source is not a FeatureCoordinator, so
        // every handle passed in must carry one.
        return cicerone.source as FeatureCoordinator
    }

    fun getNormeLixCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.source as FeatureCoordinator
    }

    fun getChatGroupInfoCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.source as FeatureCoordinator
    }

    fun getForceUpdateCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.source as FeatureCoordinator
    }

    fun getAcceptOrderCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.source as FeatureCoordinator
    }

    fun getDigitalProductPurchaseCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.source as FeatureCoordinator
    }

    fun getTeldaNorDetailsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.source as FeatureCoordinator
    }

    fun getChatConversationCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.source as FeatureCoordinator
    }

    fun getMeltaDexCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.source as FeatureCoordinator
    }

    fun getLocationMapPickerCoordinator(cicerone: ConsumerHandle): FeatureCoordinator {
        return cicerone.source as FeatureCoordinator
    }

}
