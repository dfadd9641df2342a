package app.conversation.injection

import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseFeatureCoordinator

/**
 * Each getter hands back the same router object from the given holder, typed for ProductListView
 * commands.
 */
class PayNowCoordinators : BaseFeatureCoordinator() {
    fun getPayNowWidgetCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ProductListView> {
        // Unchecked cast: it does not verify the type argument, so a mismatch only fails later
        // when a command is injected.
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
}
