package navigation

import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureAction

class ActionDispatcher : BaseScreenRouter(), FeatureCoordinator<FeatureAction> {
    /**
     * Forwards the action unchanged to the router's command queue.
     */
    override fun execute(action: FeatureAction) {
        executeCommand(action)
    }
}
