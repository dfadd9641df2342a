/*
 * Provides five accessors that each return the router of the Cicerone passed in, cast to
 * FeatureCoordinator<FeatureAction>. The class keeps no state, so the result depends only on the
 * Cicerone the caller supplies.
 */
package app.di14

import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class FeatureCoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * Every coordinator accessor casts the sender to FeatureCoordinator, throwing ClassCastException
     * if it is another type.
     */
    fun changeDeliveryLocationCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        // Only the FeatureCoordinator type is checked at runtime. The FeatureAction type argument
        // is erased, so a mismatch there shows up later, when actions are handled.
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    /**
     * The body is the same as the accessor above. Only the name tells the features apart.
     */
    fun chatShareCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    fun digitalProductDetailsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    fun digitalProductPurchaseCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

    fun productDetailsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FeatureAction> {
        return cicerone.router as FeatureCoordinator<FeatureAction>
    }

}
