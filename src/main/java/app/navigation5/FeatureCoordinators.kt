/*
 * Supplies a coordinator for each of many screens by casting a Cicerone router to
 * FeatureCoordinator<FeatureAction>. The getters hold no state and have identical bodies, so
 * passing one Cicerone to two getters returns one object. Which screen it serves is decided by the
 * caller. The class-wide suppression is needed because the generic argument cannot be checked at
 * runtime.
 */
package app.navigation5

import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

/**
 * All getters return the same source object of the handle, cast to FeatureCoordinator.
 */
@Suppress("UNCHECKED_CAST")
class FeatureCoordinators : BaseFeatureCoordinator() {

    fun getProductOptionsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        // The unchecked cast throws ClassCastException when source is not a FeatureCoordinator, so
        // every handle passed in must carry one.
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    /**
     * The same cast applies here, and it fails in the same way for a router of another type.
     */
    fun getNormeLixCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    fun getChatGroupInfoCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    /**
     * Only the raw FeatureCoordinator type is checked at runtime. The FeatureAction argument is
     * erased, so it is not verified by this cast.
     */
    fun getForceUpdateCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    fun getAcceptOrderCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    /**
     * This getter needs no other setup, so it can be called at any time with any Cicerone.
     */
    fun getDigitalProductPurchaseCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    fun getTeldaNorDetailsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    /**
     * Calling this twice with one Cicerone returns the same router object both times.
     */
    fun getChatConversationCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    fun getMeltaDexCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    /**
     * The last getter follows the same pattern, so a new screen getter would copy this body
     * unchanged.
     */
    fun getLocationMapPickerCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

}
