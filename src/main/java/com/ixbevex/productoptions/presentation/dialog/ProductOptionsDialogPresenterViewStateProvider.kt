package com.ixbevex.productoptions.presentation.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name.
open class `ProductOptionsDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Every presenter gets a fresh view state, which replays commands to views that attach
     * later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProductOptionsDialogView$$State`()
    }
}
