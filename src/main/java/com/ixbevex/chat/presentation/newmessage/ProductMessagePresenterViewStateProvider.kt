package com.ixbevex.chat.presentation.newmessage

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays ProductMessageView commands to a reattached products strip.
 */
class `ProductMessagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProductMessageView$$State`()
    }
}
