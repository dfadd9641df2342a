/*
 * Declares the toolbar's two display states, a defined delivery location or not-authorized mode,
 * each keeping only its own latest call for replay.
 */
package com.ixbevex.coreui.widgets.presentation.deliveryaddress

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface DeliveryAddressToolbarWidgetView : MvpView {

    @AddToEndSingle
    fun showDeliverToAddress(deliveryLocation: DeliveryLocation.Defined)

    @AddToEndSingle
    fun showNotAuthorizedMode()
}
