package app.component5

import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreui.presentation.FeatureCoordinator

class ProductOrderCoordinatorFactory : BaseFeatureCoordinator() {
    /**
     * The cast is unchecked because of erasure; the coordinator is typed for order-details
     * actions, not ProductOrderAction.
     */
    fun coordinator(cicerone: Cicerone<*>): FeatureCoordinator<OrderDetailsScreens.OrderDetailsAction> {
        return cicerone.router as FeatureCoordinator<OrderDetailsScreens.OrderDetailsAction>
    }
}
