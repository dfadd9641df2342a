package com.ixbevex.chat.ui.newmessage.location

import moxy.MvpView
import moxy.`MvpView$$State`
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `LocationMessagePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * The view defines no commands, so the base MvpView state is enough.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MvpView$$State`()
}
