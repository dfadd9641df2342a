/*
 * Connects the order map presenter to Moxy, which asks this provider for the view state that
 * records and replays view commands.
 */
package com.ixbevex.orders.presentation.widget

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives a new OrderMapWidgetView$$State on every request.
 */
open class `OrderMapWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderMapWidgetView$$State`()
    }
}
