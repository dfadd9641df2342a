package navigation

import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView

class ActionDispatcher : BaseScreenRouter(), FeatureCoordinator {
    /**
     * Forwards the action unchanged to the router's b dispatch.
     */
    override fun inject(action: ProductListView) {
        b(action)
    }
}
