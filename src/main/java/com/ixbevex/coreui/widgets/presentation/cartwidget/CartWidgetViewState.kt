/*
 * Each showCount call is queued as a keep-latest command before being forwarded to every attached
 * cart widget. When no view is attached it stops after queuing, and a later view is replayed the
 * last count.
 */
package com.ixbevex.coreui.widgets.presentation.cartwidget

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `CartWidgetView$$State` : MvpViewState<CartWidgetView>(), CartWidgetView {

    override fun showCount(count: Int) {
        val command = ShowCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCount(count) }
        viewCommands.afterApply(command)
    }

    inner class ShowCountCommand(val count: Int) : ViewCommand<CartWidgetView>("showCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartWidgetView) {
            view.showCount(count)
        }
    }
}
