package com.ixbevex.chat.coreui.presentation.editor

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import com.ixbevex.chat.coreui.presentation.editor.MessageEditorView
import app.error2.ErrorCallback
import moxy.InjectViewState
import moxy.MvpPresenter
import ru.terrakok.cicerone.Navigator
import com.ixbevex.chat.coreui.model.TextMessageSender

@InjectViewState
class MessageEditorPresenter(
        private val errorHandler: ErrorCallback,
        private val coordinator: Navigator,
        private val conversationId: String,
        private val textMessageSender: TextMessageSender,
        private val sendAsReply: Boolean
) : MvpPresenter<MessageEditorView>() {

    private val disposables = Disposables()

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here cancels any send still in flight, so neither callback runs against a
        // destroyed view.
        disposables.dispose()
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun navigateBack() {
        coordinator.navigateBack()
    }

    fun sendMessage(text: String) {
        // Disabled until the send finishes so a second tap cannot send the same text twice; only
        // the error path turns it back on.
        viewState.setSendButtonEnabled(false)
        textMessageSender.send(text, conversationId, sendAsReply)
                .subscribe(
                        { viewState.showMessageSent() },
                        { error ->
                            viewState.setSendButtonEnabled(true)
                            // The button is re-enabled before the error is reported, so the user
                            // can retry after any failure.
                            errorHandler.onError(error)
                        }
                )
                .let { addDisposable(it) }
    }
}
