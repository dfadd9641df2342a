/*
 * Gives Moxy the view state for OrderMapPresenter by creating a new OrderMapView$$State on each
 * getViewState call.
 */
package com.ixbevex.orders.presentation.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `OrderMapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderMapView$$State`()
    }
}
