/*
 * Exposes a Cicerone's router as a FeatureCoordinator<ProductListView> under six names: the four
 * getters of PayNowCoordinators plus a digital product getter and an order getter. Each getter is
 * a cast with no state, so all six return the same router for one Cicerone.
 */
package app.conversation.injection

import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseFeatureCoordinator

class DigitalProductCoordinators : BaseFeatureCoordinator() {
    /**
     * Any Cicerone is accepted; the cast throws ClassCastException only if its router is not a
     * FeatureCoordinator.
     */
    fun getPayNowWidgetCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ProductListView> {
        return cicerone.router as FeatureCoordinator<ProductListView>
    }

    fun getPayNowCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ProductListView> {
        return cicerone.router as FeatureCoordinator<ProductListView>
    }

    fun getPayNowSubscriptionCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ProductListView> {
        return cicerone.router as FeatureCoordinator<ProductListView>
    }

    fun getSelectPayNowPaymentCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ProductListView> {
        return cicerone.router as FeatureCoordinator<ProductListView>
    }

    fun getDigitalProductCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ProductListView> {
        return cicerone.router as FeatureCoordinator<ProductListView>
    }

    fun getOrderCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ProductListView> {
        return cicerone.router as FeatureCoordinator<ProductListView>
    }
}
