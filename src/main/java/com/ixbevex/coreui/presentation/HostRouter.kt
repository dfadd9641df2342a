/*
 * Cicerone router that also coordinates features by handing each action straight to
 * executeCommand.
 */
package com.ixbevex.coreui.presentation

import ru.terrakok.cicerone.Router

class HostRouter : Router(), FeatureCoordinator<FeatureAction> {

    override fun execute(action: FeatureAction) {
        executeCommand(action)
    }
}
