/*
 * Gives Moxy the view state for MessagesPresenter and returns a new ConversationsViewState on each
 * call.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import app.chat.view.ConversationsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MessagesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ConversationsViewState()
    }
}
