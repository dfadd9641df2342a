/*
 * Turns a Cicerone navigation handle into a FeatureCoordinator by casting the handle's router, one
 * method per feature. All eleven methods have the same body and differ only in name, so each
 * feature gets its own entry point while the conversion stays the same. The class holds no state
 * of its own, so the methods can be called in any order and any number of times.
 */
package app.catalog4

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class CoordinatorFactory : BaseFeatureCoordinator() {

    /**
     * The cast fails with a ClassCastException at runtime if the handle's source is not a
     * FeatureCoordinator, so callers must pass a handle built around one.
     */
    fun coordinatorForVersatile(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    /**
     * The star projection means the cast checks only the router's class, not its type argument, so
     * a FeatureCoordinator of any type passes here and in every method below; the failure rule
     * documented above applies to each of them alike.
     */
    fun coordinatorForNavigationFlow(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun coordinatorForTaldeMex(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun coordinatorForTorvaTix(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun coordinatorForMerchantDetails(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun coordinatorForSearch(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun coordinatorForProductOptions(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun coordinatorForLoyalty(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun coordinatorForDirectLink(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun coordinatorForBlock(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    fun coordinatorForShareDialog(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }
}
