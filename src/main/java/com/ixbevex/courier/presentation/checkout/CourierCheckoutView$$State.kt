/*
 * Moxy view state for the checkout view: it forwards render and handleEffect calls to attached
 * views and keeps a command queue for views that attach later.
 */
package com.ixbevex.courier.presentation.checkout

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CourierCheckoutView$$State` : MvpViewState<CourierCheckoutView>(), CourierCheckoutView {
    override fun render(uiState: CourierCheckoutState) {
        val command = RenderCommand(uiState)
        // The command is queued before checking for a view, so a render made while no view is
        // attached is replayed on attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.render(uiState)
        }
        // afterApply is reached only when a view was attached.
        viewCommands.afterApply(command)
    }

    override fun handleEffect(effect: Effect) {
        val command = HandleEffectCommand(effect)
        // With SkipStrategy the command is not stored, so an effect sent while no view is attached
        // is lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.handleEffect(effect)
        }
        viewCommands.afterApply(command)
    }

    inner class RenderCommand(val uiState: CourierCheckoutState) :
        ViewCommand<CourierCheckoutView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CourierCheckoutView) {
            view.render(uiState)
        }
    }

    inner class HandleEffectCommand(val effect: Effect) :
        ViewCommand<CourierCheckoutView>("handleEffect", SkipStrategy::class.java) {
        override fun apply(view: CourierCheckoutView) {
            view.handleEffect(effect)
        }
    }
}
