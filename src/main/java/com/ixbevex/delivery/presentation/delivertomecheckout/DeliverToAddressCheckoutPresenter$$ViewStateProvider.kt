package com.ixbevex.delivery.presentation.delivertomecheckout

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name, so the name must stay as is.
class `DeliverToAddressCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DeliverToAddressCheckoutView$$State`()
}
