/*
 * Moxy view state for the editor. Each call becomes a command that is recorded in viewCommands,
 * forwarded to every attached view, and then marked as applied, so views that attach later can
 * have the recorded commands replayed.
 */
package com.ixbevex.chat.coreui.presentation.editor

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MessageEditorView$$State` : MvpViewState<MessageEditorView>(), MessageEditorView {

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val command = SetSendButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays recorded but is not applied, and afterApply is
        // skipped.
        if (hasNotView()) return

        views.forEach { it.setSendButtonEnabled(isEnabled) }

        viewCommands.afterApply(command)
    }

    override fun clearState() {
        val command = ClearStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.clearState() }

        viewCommands.afterApply(command)
    }


    /**
     * The strategy class tells the queue to drop earlier commands of this type before adding this
     * one.
     */
    inner class SetSendButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<MessageEditorView>("setSendButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MessageEditorView) {
            view.setSendButtonEnabled(isEnabled)
        }

    }


    inner class ClearStateCommand : ViewCommand<MessageEditorView>("clearState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MessageEditorView) {
            view.clearState()
        }

    }

}
