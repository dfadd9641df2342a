package com.ixbevex.courier.presentation.privotra

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its generated name
class `PrivoTraPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A fresh view state is created for each presenter instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PrivoTraView$$State`()
    }
}
