package app.catalog4

import dagger.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Each method returns the handle's source as a members injector; the lookup is the same for every
 * feature, only the name differs.
 */
class CoordinatorFactory : BaseFeatureCoordinator() {

    /**
     * The cast fails with a ClassCastException at runtime if the handle's source is not a
     * MembersInjector, so callers must pass a handle built around one.
     */
    fun coordinatorForVersatile(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    fun coordinatorForNavigationFlow(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    fun coordinatorForTaldeMex(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    fun coordinatorForTorvaTix(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    fun coordinatorForMerchantDetails(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    fun coordinatorForSearch(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    fun coordinatorForProductOptions(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    fun coordinatorForLoyalty(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    fun coordinatorForDirectLink(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    /**
     * Same unchecked lookup as the other methods; the injector's type argument is not checked, so
     * the caller must know which members it injects.
     */
    fun coordinatorForBlock(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }

    fun coordinatorForShareDialog(cicerone: ConsumerHandle): MembersInjector<*> {
        return cicerone.source as MembersInjector<*>
    }
}
