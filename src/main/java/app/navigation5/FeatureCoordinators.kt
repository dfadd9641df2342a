package app.navigation5

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * All getters return the same source object of the handle, cast to MembersInjector.
 */
@Suppress("UNCHECKED_CAST")
class FeatureCoordinators : BaseFeatureCoordinator() {

    fun getProductOptionsCoordinator(cicerone: ConsumerHandle): MembersInjector {
        // The unchecked cast throws ClassCastException when source is not a MembersInjector, so
        // every handle passed in must carry one.
        return cicerone.source as MembersInjector
    }

    fun getNormeLixCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.source as MembersInjector
    }

    fun getChatGroupInfoCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.source as MembersInjector
    }

    fun getForceUpdateCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.source as MembersInjector
    }

    fun getAcceptOrderCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.source as MembersInjector
    }

    fun getDigitalProductPurchaseCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.source as MembersInjector
    }

    fun getTeldaNorDetailsCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.source as MembersInjector
    }

    fun getChatConversationCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.source as MembersInjector
    }

    fun getMeltaDexCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.source as MembersInjector
    }

    fun getLocationMapPickerCoordinator(cicerone: ConsumerHandle): MembersInjector {
        return cicerone.source as MembersInjector
    }

}
