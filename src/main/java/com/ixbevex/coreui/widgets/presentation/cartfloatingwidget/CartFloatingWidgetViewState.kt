/*
 * Sits between the presenter and the attached floating cart widgets. Each showCount call is queued
 * as a command that keeps only the latest count and is then forwarded to every attached view. A
 * view that attaches later is replayed that count.
 */
package com.ixbevex.coreui.widgets.presentation.cartfloatingwidget

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `CartFloatingWidgetView$$State` : MvpViewState<CartFloatingWidgetView>(), CartFloatingWidgetView {

    override fun showCount(count: Int) {
        val command = ShowCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCount(count) }
        viewCommands.afterApply(command)
    }

    inner class ShowCountCommand(val count: Int) : ViewCommand<CartFloatingWidgetView>("showCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CartFloatingWidgetView) {
            view.showCount(count)
        }
    }
}
