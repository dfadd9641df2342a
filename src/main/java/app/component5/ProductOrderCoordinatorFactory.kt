package app.component5

import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreui.presentation.FeatureCoordinator

class ProductOrderCoordinatorFactory : BaseFeatureCoordinator() {
    /**
     * The cast is unchecked because of erasure; the coordinator is typed for product order
     * actions.
     */
    fun coordinator(cicerone: Cicerone<*>): FeatureCoordinator<ProductOrderScreens.ProductOrderAction> {
        return cicerone.router as FeatureCoordinator<ProductOrderScreens.ProductOrderAction>
    }
}
