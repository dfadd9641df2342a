/*
 * Buffers render calls for SelectPaymentView. Each call wraps the state in a command tagged
 * "content" whose Moxy strategy keeps only the newest such command queued, then passes it to every
 * attached view.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

internal class `SelectPaymentView$$State` : MvpViewState<SelectPaymentView>(), SelectPaymentView {

    inner class RenderCommand(val state: SelectPaymentState) : ViewCommand<SelectPaymentView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: SelectPaymentView) {
            view.render(state)
        }
    }

    override fun render(state: SelectPaymentState) {
        val command = RenderCommand(state)
        viewCommands.beforeApply(command)
        // With no view attached, the queued command is replayed when one attaches.
        if (hasNotView()) return

        views.forEach { it.render(state) }
        viewCommands.afterApply(command)
    }
}
