/*
 * Gives Moxy a new `GroupConversationDetailsView$$State` on each getViewState call, to serve as
 * the presenter's view state.
 */
package com.ixbevex.chat.presentation.conversationinfo.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GroupConversationDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `GroupConversationDetailsView$$State`()
    }
}
