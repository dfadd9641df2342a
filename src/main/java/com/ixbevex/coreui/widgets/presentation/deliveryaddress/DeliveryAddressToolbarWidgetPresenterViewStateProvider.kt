/*
 * Gives Moxy a new DeliveryAddressToolbarWidgetView state object to hold the view commands of
 * DeliveryAddressToolbarWidgetPresenter.
 */
package com.ixbevex.coreui.widgets.presentation.deliveryaddress

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeliveryAddressToolbarWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeliveryAddressToolbarWidgetView$$State`()
    }

}
