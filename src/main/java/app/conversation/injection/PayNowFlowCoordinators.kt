/*
 * Has the same four getters as PayNowCoordinators and as the first four of
 * DigitalProductCoordinators. Each one casts the Cicerone's router to
 * FeatureCoordinator<ProductListView> and keeps no state between calls.
 */
package app.conversation.injection

import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseFeatureCoordinator

class PayNowFlowCoordinators : BaseFeatureCoordinator() {
    /**
     * Any Cicerone is accepted, but a router that is not a FeatureCoordinator throws
     * ClassCastException here.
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
