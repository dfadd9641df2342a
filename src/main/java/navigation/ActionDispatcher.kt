package navigation

import app.core.coordinator.MembersInjector
import coordinator.ProductListView

class ActionDispatcher : BaseScreenRouter(), MembersInjector {
    /**
     * Forwards the action unchanged to the router's b dispatch.
     */
    override fun inject(action: ProductListView) {
        b(action)
    }
}
