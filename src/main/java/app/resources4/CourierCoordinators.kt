/*
 * Supplies navigation coordinators for the courier screens by taking the router of a given
 * Cicerone and casting it to FeatureCoordinator. The providers have identical bodies and differ
 * only in name. They keep no state of their own, and they can be called in any order.
 */
package app.resources4

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

// Each feature's coordinator is the router held by its cicerone.
class CourierCoordinators : BaseFeatureCoordinator() {
    /**
     * The unchecked cast requires the cicerone's router to implement FeatureCoordinator. Otherwise
     * the call throws ClassCastException, and so does each provider below.
     */
    fun providePrivoTraCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
    fun providePaymentMethodsTopUpCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
    fun provideSelectParcelPickUpCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
    fun provideSelectDeliveryPickUpCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
    fun provideSelectDropOffCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
    fun provideGuestModeCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
    fun provideCheckoutCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
    fun provideChangeProductListCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
}
