package app.conversation.injection

import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseFeatureCoordinator

/**
 * Same pattern as the pay now coordinators, plus digital product and order routers; every getter
 * returns the holder's router cast without a check.
 */
class DigitalProductCoordinators : BaseFeatureCoordinator() {
    fun getPayNowWidgetCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        // The cast is unchecked, so a holder of another command type fails only when a command is
        // delivered.
        return cicerone.c() as FeatureCoordinator<ProductListView>
    }

    fun getPayNowCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        return cicerone.c() as FeatureCoordinator<ProductListView>
    }

    fun getPayNowSubscriptionCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        return cicerone.c() as FeatureCoordinator<ProductListView>
    }

    fun getSelectPayNowPaymentCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        return cicerone.c() as FeatureCoordinator<ProductListView>
    }

    /**
     * The digital product and order getters return the same object as the pay now getters for a
     * given holder.
     */
    fun getDigitalProductCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        return cicerone.c() as FeatureCoordinator<ProductListView>
    }

    fun getOrderCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        return cicerone.c() as FeatureCoordinator<ProductListView>
    }
}
