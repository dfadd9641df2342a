/*
 * Exposes a Cicerone's router as a FeatureCoordinator<ProductListView> under four PayNow names.
 * Each getter is the same cast with no state, so all of them return one router for a given
 * Cicerone.
 */
package app.conversation.injection

import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseFeatureCoordinator

class PayNowCoordinators : BaseFeatureCoordinator() {
    /**
     * At runtime the cast checks only FeatureCoordinator; the ProductListView argument is erased
     * and never checked.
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
}
