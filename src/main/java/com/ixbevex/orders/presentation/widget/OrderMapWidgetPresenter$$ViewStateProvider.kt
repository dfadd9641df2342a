package com.ixbevex.orders.presentation.widget

import map.DriverMapViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives a new DriverMapViewState on every request.
 */
open class `OrderMapWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DriverMapViewState()
    }
}
