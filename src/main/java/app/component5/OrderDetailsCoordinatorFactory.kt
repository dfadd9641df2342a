/*
 * Hands out the Cicerone router as a coordinator typed for order details actions, cast without any
 * runtime check of the type argument.
 */
package app.component5

import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreui.presentation.FeatureCoordinator

class OrderDetailsCoordinatorFactory : BaseFeatureCoordinator() {
    fun coordinator(cicerone: Cicerone<*>): FeatureCoordinator<OrderDetailsScreens.OrderDetailsAction> {
        return cicerone.router as FeatureCoordinator<OrderDetailsScreens.OrderDetailsAction>
    }
}
