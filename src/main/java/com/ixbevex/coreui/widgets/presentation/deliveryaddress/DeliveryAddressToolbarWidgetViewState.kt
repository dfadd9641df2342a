/*
 * Relays the delivery address toolbar's two display calls to every attached view and records each
 * as a command. Under the keep-latest strategy the queue holds at most one address command and one
 * not-authorized command, ordered by when each was last called.
 */
package com.ixbevex.coreui.widgets.presentation.deliveryaddress

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `DeliveryAddressToolbarWidgetView$$State` : MvpViewState<DeliveryAddressToolbarWidgetView>(), DeliveryAddressToolbarWidgetView {

    override fun showDeliverToAddress(deliveryLocation: DeliveryLocation.Defined) {
        val command = ShowDeliverToAddressCommand(deliveryLocation)
        viewCommands.beforeApply(command)
        // Returning here after beforeApply leaves the command queued. A toolbar view that attaches
        // later replays the stored commands in the order they were last made, so the most recent
        // state is applied last.
        if (hasNotView()) return
        views.forEach { it.showDeliverToAddress(deliveryLocation) }
        viewCommands.afterApply(command)
    }

    override fun showNotAuthorizedMode() {
        val command = ShowNotAuthorizedModeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotAuthorizedMode() }
        viewCommands.afterApply(command)
    }

    inner class ShowDeliverToAddressCommand(val deliveryLocation: DeliveryLocation.Defined) : ViewCommand<DeliveryAddressToolbarWidgetView>("showDeliverToAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DeliveryAddressToolbarWidgetView) {
            view.showDeliverToAddress(deliveryLocation)
        }
    }

    /**
     * Carries no data, so replaying it only switches the view into not-authorized mode.
     */
    inner class ShowNotAuthorizedModeCommand : ViewCommand<DeliveryAddressToolbarWidgetView>("showNotAuthorizedMode", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DeliveryAddressToolbarWidgetView) {
            view.showNotAuthorizedMode()
        }
    }
}
