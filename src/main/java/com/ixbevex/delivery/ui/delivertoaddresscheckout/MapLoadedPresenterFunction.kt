/*
 * Adapts the presenter's map-loaded callback into a plain no-argument function, so a view can hold
 * it as a listener.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutPresenter

// Bound reference to 'presenter::onMapLoaded'
internal class MapLoadedPresenterFunction(
    private val presenter: DeliverToAddressCheckoutPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.onMapLoaded()
    }
}
