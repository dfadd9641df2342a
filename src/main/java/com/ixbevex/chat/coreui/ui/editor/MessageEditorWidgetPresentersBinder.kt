/*
 * Moxy presenter binder for MessageEditorWidget, declaring a single presenter field named
 * presenter of type MessageEditorPresenter. providePresenter does not construct a presenter but
 * returns the one held by the widget's component, and bind stores the presenter it receives into
 * the widget's field.
 */
package com.ixbevex.chat.coreui.ui.editor

import com.ixbevex.chat.coreui.presentation.editor.MessageEditorPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `MessageEditorWidget$$PresentersBinder` : PresenterBinder<MessageEditorWidget>() {
    override fun getPresenterFields(): List<MessagePresenterField> {
        return arrayListOf(MessagePresenterField())
    }

    internal inner class MessagePresenterField : PresenterField<MessageEditorWidget>(
        "presenter",
        null,
        MessageEditorPresenter::class.java
    ) {
        fun bindPresenter(target: MessageEditorWidget, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MessageEditorPresenter
        }

        fun obtainPresenter(delegateView: MessageEditorWidget): MvpPresenter<*> {
            // Reads the lateinit component, so initialize must have built it first.
            return delegateView.getComponentPresenter()
        }

        override fun bind(target: MessageEditorWidget, presenter: MvpPresenter<*>) {
            bindPresenter(target, presenter)
        }

        override fun providePresenter(delegateView: MessageEditorWidget): MvpPresenter<*> {
            return obtainPresenter(delegateView)
        }
    }
}
