/*
 * Records each EnterAuthCodeView call as a command and forwards it to every attached view. Each
 * method wraps its arguments in an inner command and lets the command queue apply the
 * AddToEndSingle strategy. It then either returns early when no view is attached, or calls all
 * views and finishes the command. A view that attaches later receives the queued commands.
 */
package com.ixbevex.authcode.presentation.authcode

import java.time.Duration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Moxy locates the view state by the "$$State" class name
class `EnterAuthCodeView$$State` : MvpViewState<EnterAuthCodeView>(), EnterAuthCodeView {
    override fun showCode(code: String) {
        val command: ViewCommand<EnterAuthCodeView> = ShowCodeCommand(code)
        // The strategy runs before the no-view check, so the command is kept even when nothing is
        // attached yet.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and the view gets the call only through a later replay.
        if (hasNotView()) return
        for (view in views) run { view.showCode(code) }
        viewCommands.afterApply(command)
    }

    override fun showResendCode() {
        val command: ViewCommand<EnterAuthCodeView> = ShowResendCodeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) run { view.showResendCode() }
        viewCommands.afterApply(command)
    }

    override fun updateTimer(duration: Duration) {
        val command: ViewCommand<EnterAuthCodeView> = UpdateTimerCommand(duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) run { view.updateTimer(duration) }
        viewCommands.afterApply(command)
    }

    override fun showTimer() {
        val command: ViewCommand<EnterAuthCodeView> = ShowTimerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) run { view.showTimer() }
        viewCommands.afterApply(command)
    }

    override fun showSuccessVerification() {
        val command: ViewCommand<EnterAuthCodeView> = ShowSuccessVerificationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) run { view.showSuccessVerification() }
        viewCommands.afterApply(command)
    }

    /**
     * apply replays the stored code, so a reattached view receives the value from the most recent
     * showCode call.
     */
    inner class ShowCodeCommand constructor(val code: String) :
        ViewCommand<EnterAuthCodeView>("showCode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EnterAuthCodeView) {
            mvpView.showCode(code)
        }
    }

    inner class ShowResendCodeCommand :
        ViewCommand<EnterAuthCodeView>("showResendCode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EnterAuthCodeView) {
            mvpView.showResendCode()
        }
    }

    /**
     * Holds the Duration passed at call time, so a replay shows that snapshot rather than a fresh
     * value.
     */
    inner class UpdateTimerCommand constructor(val duration: Duration) :
        ViewCommand<EnterAuthCodeView>("updateTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EnterAuthCodeView) {
            mvpView.updateTimer(duration)
        }
    }

    inner class ShowTimerCommand :
        ViewCommand<EnterAuthCodeView>("showTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EnterAuthCodeView) {
            mvpView.showTimer()
        }
    }

    /**
     * Like the other commands without arguments, apply simply repeats the call on the given view.
     */
    inner class ShowSuccessVerificationCommand :
        ViewCommand<EnterAuthCodeView>("showSuccessVerification", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EnterAuthCodeView) {
            mvpView.showSuccessVerification()
        }
    }

}
