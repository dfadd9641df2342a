package com.ixbevex.courier.presentation.checkout

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its generated name
class `CourierCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CourierCheckoutView$$State`()
    }
}
