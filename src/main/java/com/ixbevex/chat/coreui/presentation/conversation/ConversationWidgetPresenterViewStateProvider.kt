package com.ixbevex.chat.coreui.presentation.conversation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that buffers commands for ConversationWidgetView between attachments.
 */
open class `ConversationWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConversationWidgetView$$State`()
}
