package com.ixbevex.orders.presentation.active

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `ActiveOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActiveOrdersView$$State`()
    }
}
