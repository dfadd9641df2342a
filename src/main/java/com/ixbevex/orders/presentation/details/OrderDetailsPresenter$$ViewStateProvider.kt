package com.ixbevex.orders.presentation.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `OrderDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderDetailsView$$State`()
    }
}
