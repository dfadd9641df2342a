/*
 * Sends typed text to a conversation and keeps the editor view's send button and contents in step
 * with that request. sendMessage disables the button and subscribes to the sender's result. On
 * success it clears the view; on failure it re-enables the button and passes the error to the
 * error handler. Each subscription goes into one CompositeDisposable, which is disposed when the
 * presenter is destroyed.
 */
package com.ixbevex.chat.coreui.presentation.editor

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import com.ixbevex.chat.coreui.presentation.editor.MessageEditorView
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.coreui.ui.editor.MessageEditorFeature
import moxy.InjectViewState
import moxy.MvpPresenter
import com.ixbevex.chat.coreui.model.TextMessageSender

@InjectViewState
class MessageEditorPresenter(
        private val errorHandler: ChatErrorHandler,
        private val coordinator: MessageEditorFeature.Coordinator,
        private val conversationId: String?,
        private val textMessageSender: TextMessageSender,
        private val sendAsReply: Boolean
) : MvpPresenter<MessageEditorView>() {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending sends, so their callbacks no longer reach the view after the
        // presenter is gone.
        disposables.dispose()
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun navigateBack() {
        // Going back is reported to the coordinator as a submitted message.
        coordinator.messageSubmitted()
    }

    fun sendMessage(text: String) {
        // A support conversation without an id yet has nowhere to send to.
        val conversationId = conversationId ?: return
        // The button stays off until the send either succeeds (view cleared) or fails (button
        // re-enabled), so the same text is not submitted twice.
        viewState.setSendButtonEnabled(false)
        textMessageSender.sendTextMessage(text, conversationId, sendAsReply)
                .subscribe(
                        { viewState.clearState() },
                        { error ->
                            viewState.setSendButtonEnabled(true)
                            errorHandler.proceed(error)
                        }
                )
                .let { addDisposable(it) }
    }
}
