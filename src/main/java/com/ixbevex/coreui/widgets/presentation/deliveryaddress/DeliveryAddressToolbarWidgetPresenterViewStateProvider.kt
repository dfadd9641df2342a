package com.ixbevex.coreui.widgets.presentation.deliveryaddress

import app.deliveryaddress.view.DeliverToAddressViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Named by Moxy's "$$ViewStateProvider" convention so it is resolved for the presenter by class
 * name.
 */
class `DeliveryAddressToolbarWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return DeliverToAddressViewState()
    }

}
