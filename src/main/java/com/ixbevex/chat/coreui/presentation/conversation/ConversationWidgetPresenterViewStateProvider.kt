package com.ixbevex.chat.coreui.presentation.conversation

import view.ConversationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that buffers commands for ConversationView between attachments.
 */
open class `ConversationWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConversationViewState()
}
