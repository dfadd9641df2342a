/*
 * Records each render call as a command, forwards it to the attached views, and keeps it queued
 * for views that attach later.
 */
package com.ixbevex.courier.presentation.productlist.customproductlist

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

class `CustomProductListView$$State` : MvpViewState<CustomProductListView>(), CustomProductListView {
    /**
     * The shared "content" tag means only the newest render stays queued.
     */
    inner class RenderCommand internal constructor(@JvmField val uiState: CustomProductListState) :
        ViewCommand<CustomProductListView>(
            "content",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: CustomProductListView) {
            view.render(uiState)
        }
    }

    override fun render(uiState: CustomProductListState) {
        val command = RenderCommand(uiState)
        // Queuing happens before the view check, so a state rendered with no view attached still
        // reaches the next view.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.render(uiState)
        }
        viewCommands.afterApply(command)
    }
}
