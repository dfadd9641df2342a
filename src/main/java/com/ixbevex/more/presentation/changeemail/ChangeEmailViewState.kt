/*
 * Moxy view-state proxy for ChangeEmailView that the presenter calls in place of the real view.
 * Each method wraps its arguments in a ViewCommand, records it in viewCommands, and then forwards
 * the call to every attached view. Recorded commands are replayed through apply() when a view
 * attaches later, so screen state survives view recreation.
 */
package com.ixbevex.more.presentation.changeemail

import java.time.Duration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * The backquoted name with $$State follows Moxy's naming convention for a view's state class, so
 * it has to keep this exact form to be paired with ChangeEmailView.
 */
class `ChangeEmailView$$State` : MvpViewState<ChangeEmailView>(), ChangeEmailView {
    /**
     * The tag string "setSaveButtonEnabled" lets AddToEndSingleStrategy find and replace earlier
     * commands of the same kind, so each tag must stay unique and match its method.
     */
    inner class SetSaveButtonEnabledCommand(val enabled: Boolean) : ViewCommand<ChangeEmailView>(
        "setSaveButtonEnabled", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeEmailView) {
            view.setSaveButtonEnabled(enabled)
        }
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        val command = SetSaveButtonEnabledCommand(enabled)
        // The command is recorded before the view check, so the call is kept for replay even when
        // no view is attached at the moment.
        viewCommands.beforeApply(command)
        // With no attached view there is nothing to deliver to, so the method returns early and
        // afterApply is skipped for this call.
        if (hasNotView()) return
        for (view in views) {
            view.setSaveButtonEnabled(enabled)
        }
        // Gives the strategy its after-delivery hook once every attached view has received the
        // call.
        viewCommands.afterApply(command)
    }

    inner class SetResendButtonEnabledCommand(val enabled: Boolean) : ViewCommand<ChangeEmailView>(
        "setResendButtonEnabled", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeEmailView) {
            view.setResendButtonEnabled(enabled)
        }
    }

    override fun setResendButtonEnabled(enabled: Boolean) {
        val command = SetResendButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setResendButtonEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmailCommand(val email: String) : ViewCommand<ChangeEmailView>(
        "showEmail", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeEmailView) {
            view.showEmail(email)
        }
    }

    override fun showEmail(email: String) {
        val command = ShowEmailCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showEmail(email)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet it still replaces an earlier ShowEmailVerifiedCommand in the queue,
     * so repeated calls replay only once.
     */
    inner class ShowEmailVerifiedCommand : ViewCommand<ChangeEmailView>(
        "showEmailVerified", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeEmailView) {
            view.showEmailVerified()
        }
    }

    override fun showEmailVerified() {
        val command = ShowEmailVerifiedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showEmailVerified()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmailNotVerifiedCommand(val isVerificationRequested: Boolean) : ViewCommand<ChangeEmailView>(
        "showEmailNotVerified", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeEmailView) {
            view.showEmailNotVerified(isVerificationRequested)
        }
    }

    override fun showEmailNotVerified(isVerificationRequested: Boolean) {
        val command = ShowEmailNotVerifiedCommand(isVerificationRequested)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showEmailNotVerified(isVerificationRequested)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Duration is stored by reference and replayed as is; a view that attaches later sees the
     * last recorded value, not a recomputed one.
     */
    inner class UpdateTimerCommand(val duration: Duration) : ViewCommand<ChangeEmailView>(
        "updateTimer", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeEmailView) {
            view.updateTimer(duration)
        }
    }

    override fun updateTimer(duration: Duration) {
        val command = UpdateTimerCommand(duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateTimer(duration)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowResendCodeCommand : ViewCommand<ChangeEmailView>(
        "showResendCode", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChangeEmailView) {
            view.showResendCode()
        }
    }

    override fun showResendCode() {
        val command = ShowResendCodeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showResendCode()
        }
        viewCommands.afterApply(command)
    }
}
