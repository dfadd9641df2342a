package com.ixbevex.chatshare.presentation.sharedialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its generated name
class `SharePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A fresh view state is created for each presenter instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShareView$$State`()
    }
}
