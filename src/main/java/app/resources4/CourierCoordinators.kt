package app.resources4

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

// Each feature's coordinator is the router held by its cicerone.
class CourierCoordinators : BaseFeatureCoordinator() {
    /**
     * Throws ClassCastException if the cicerone's source is not a FeatureCoordinator.
     */
    fun providePrivoTraCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>
    fun providePaymentMethodsTopUpCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>
    fun provideSelectParcelPickUpCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>
    fun provideSelectDeliveryPickUpCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>
    fun provideSelectDropOffCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>
    fun provideGuestModeCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>
    fun provideCheckoutCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>
    /**
     * Every provider here returns the same source object, so features given the same cicerone
     * share one coordinator.
     */
    fun provideChangeProductListCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>
}
