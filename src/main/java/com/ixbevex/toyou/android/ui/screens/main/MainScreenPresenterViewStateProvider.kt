package com.ixbevex.toyou.android.ui.screens.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Named after Moxy's generated-code convention so that it is found by name. */
class `MainScreenPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Moxy calls this to create the state that records commands for the presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainScreenView$$State`()
    }
}
