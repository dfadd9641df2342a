package com.ixbevex.orders.presentation.driver

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name.
open class `DriverDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every presenter instance gets a new view state; none is shared between presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `DriverDetailsView$$State`()
}
