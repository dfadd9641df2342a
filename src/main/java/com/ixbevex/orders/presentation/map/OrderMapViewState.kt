/*
 * Moxy view state for OrderMapView. Each call wraps its arguments in a command and lets the
 * command queue's strategy record or drop it. It then forwards the call to every attached view and
 * finally reports completion. AddToEndSingleStrategy keeps at most one UpdateMapCommand, so a view
 * attaching later gets only the most recent order. Camera moves reach only the views present at
 * call time.
 */
package com.ixbevex.orders.presentation.map

import com.ixbevex.coreentity.entity.order.Order
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OrderMapView$$State` : MvpViewState<OrderMapView>(), OrderMapView {
    override fun updateMap(order: Order) {
        UpdateMapCommand(order).apply {
            viewCommands.beforeApply(this)
            // With no view attached, the command stays recorded by its strategy and afterApply is
            // skipped.
            if (hasNotView()) return

            views.forEach {
                it.updateMap(order)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun moveCameraToDefaultPosition() {
        MoveCameraToDefaultPositionCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            views.forEach {
                it.moveCameraToDefaultPosition()
            }
            viewCommands.afterApply(this)
        }
    }

    inner class UpdateMapCommand(val order: Order) : ViewCommand<OrderMapView>("updateMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderMapView) {
            view.updateMap(order)
        }
    }

    inner class MoveCameraToDefaultPositionCommand : ViewCommand<OrderMapView>("moveCameraToDefaultPosition", SkipStrategy::class.java) {
        override fun apply(view: OrderMapView) {
            view.moveCameraToDefaultPosition()
        }
    }

}
