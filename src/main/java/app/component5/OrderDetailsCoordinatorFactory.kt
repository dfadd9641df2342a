package app.component5

import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import com.ixbevex.coreui.presentation.FeatureCoordinator

class OrderDetailsCoordinatorFactory : BaseFeatureCoordinator() {
    /**
     * The cast is unchecked because of erasure, so a source of another action type fails later, at
     * use, rather than here.
     */
    fun coordinator(cicerone: ConsumerHandle): FeatureCoordinator<OrderDetailsScreens.OrderDetailsAction> {
        return cicerone.source as FeatureCoordinator<OrderDetailsScreens.OrderDetailsAction>
    }
}
