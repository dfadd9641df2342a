/*
 * Implements the widget view by queueing each render call as a command and passing the state to
 * every attached view. The queue keeps only the latest render, so a view that attaches later gets
 * just the current state.
 */
package com.ixbevex.courier.presentation.widgets

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CustomProductWidgetView$$State` : MvpViewState<CustomProductWidgetView>(), CustomProductWidgetView {

    override fun render(uiState: CustomProductWidgetState) {
        val command = RenderCommand(uiState = uiState)
        viewCommands.beforeApply(command)

        // Without an attached view, the render stays queued and is replayed once a view attaches.
        if (hasNotView()) return

        views.forEach { it.render(uiState = uiState) }

        viewCommands.afterApply(command)
    }

    inner class RenderCommand(val uiState: CustomProductWidgetState) :
        ViewCommand<CustomProductWidgetView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomProductWidgetView) {
            view.render(uiState = uiState)
        }
    }
}
