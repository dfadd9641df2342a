package app.component5

import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.coreui.presentation.FeatureCoordinator

class ProductOrderCoordinatorFactory : BaseFeatureCoordinator() {
    /**
     * The cast is unchecked because of erasure; the coordinator is typed for order-details
     * actions, not ProductOrderAction.
     */
    fun coordinator(cicerone: ConsumerHandle): FeatureCoordinator<OrderDetailsScreens.OrderDetailsAction> {
        return cicerone.source as FeatureCoordinator<OrderDetailsScreens.OrderDetailsAction>
    }
}
