package com.ixbevex.chat.ui.newmessage.location

import moxy.MvpView
import moxy.`MvpView$$State`
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class LocationMessagePresenterViewStateProvider : ViewStateProvider() {
    /**
     * The view defines no commands, so the base MvpView state is enough.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MvpView$$State`()
}
