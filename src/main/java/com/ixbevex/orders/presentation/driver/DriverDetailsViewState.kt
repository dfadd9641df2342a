/*
 * Relays showContent from the presenter to attached views and queues it under AddToEndSingle, so a
 * view that attaches later receives the latest driver.
 */
package com.ixbevex.orders.presentation.driver

import com.ixbevex.coreentity.entity.driver.Driver
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `DriverDetailsView$$State` : MvpViewState<DriverDetailsView>(), DriverDetailsView {

    override fun showContent(driver: Driver) {
        val command = ShowContentCommand(driver)
        // The command is queued before the view check, so a driver sent while no view is attached
        // is still shown on attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showContent(driver) }
        viewCommands.afterApply(command)
    }

    inner class ShowContentCommand internal constructor(
        val driver: Driver
    ) : ViewCommand<DriverDetailsView>(
        "showContent",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DriverDetailsView) {
            view.showContent(driver)
        }
    }
}
