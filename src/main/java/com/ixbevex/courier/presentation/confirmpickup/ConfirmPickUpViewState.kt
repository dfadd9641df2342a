/*
 * Wraps each view call as a Moxy command that is queued according to its strategy and then
 * forwarded to every attached view. Render commands stay in the queue for views that attach later.
 * Effect commands are not kept.
 */
package com.ixbevex.courier.presentation.confirmpickup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class ConfirmPickUpViewState : MvpViewState<ConfirmPickUpView>(), ConfirmPickUpView {

    override fun render(state: ConfirmPickUpState) {
        RenderCommand(state).run {
            // Queues or drops the command according to its strategy before any view is called.
            viewCommands.beforeApply(this)

            // With no attached view the method returns here and skips afterApply; the queued
            // render is applied on the next attach.
            if (hasNotView()) return@render

            views.forEach { view ->
                view.render(state)
            }

            // Lets the strategy update the queue once every view has been called.
            viewCommands.afterApply(this)
        }
    }

    override fun handleEffect(effect: Effect) {
        HandleEffectCommand(effect).run {
            viewCommands.beforeApply(this)

            // Returns early when no view is attached, so a skipped effect is lost.
            if (hasNotView()) return@handleEffect

            views.forEach { view ->
                view.handleEffect(effect)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class RenderCommand(val state: ConfirmPickUpState) : ViewCommand<ConfirmPickUpView>(
            "render",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: ConfirmPickUpView) {
            view.render(state)
        }
    }

    inner class HandleEffectCommand(val effect: Effect) : ViewCommand<ConfirmPickUpView>(
            "handleEffect",
            SkipStrategy::class.java
    ) {

        override fun apply(view: ConfirmPickUpView) {
            view.handleEffect(effect)
        }
    }
}
