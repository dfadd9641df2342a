package com.ixbevex.addresspicker.presentation.deliveryaddress

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy's generated provider, which stood nowhere: the presenter's view state is the `ChangeDeliveryLocationView$$State` beside it.
 */
class `ChangeDeliveryLocationFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChangeDeliveryLocationView$$State`()
}
