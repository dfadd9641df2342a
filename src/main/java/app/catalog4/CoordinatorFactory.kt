package app.catalog4

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Each method returns the handle's source as a members injector; the lookup is the same for every
 * feature, only the name differs.
 */
class CoordinatorFactory : BaseFeatureCoordinator() {

    /**
     * The cast fails with a ClassCastException at runtime if the handle's source is not a
     * FeatureCoordinator, so callers must pass a handle built around one.
     */
    fun coordinatorForVersatile(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun coordinatorForNavigationFlow(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun coordinatorForTaldeMex(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun coordinatorForTorvaTix(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun coordinatorForMerchantDetails(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun coordinatorForSearch(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun coordinatorForProductOptions(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun coordinatorForLoyalty(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun coordinatorForDirectLink(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    /**
     * Same unchecked lookup as the other methods; the injector's type argument is not checked, so
     * the caller must know which members it injects.
     */
    fun coordinatorForBlock(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }

    fun coordinatorForShareDialog(cicerone: ConsumerHandle): FeatureCoordinator<*> {
        return cicerone.source as FeatureCoordinator<*>
    }
}
