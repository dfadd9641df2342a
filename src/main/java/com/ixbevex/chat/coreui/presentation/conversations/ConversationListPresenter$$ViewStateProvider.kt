package com.ixbevex.chat.coreui.presentation.conversations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its generated name
class `ConversationListPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A fresh view state is created for each presenter instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ConversationListView$$State`()
    }
}
