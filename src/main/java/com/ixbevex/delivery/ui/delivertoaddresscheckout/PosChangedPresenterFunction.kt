/*
 * Turns the presenter's onPosChanged handler into a (Boolean) -> Unit, passing the caller's flag
 * through unchanged.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutPresenter

// Bound reference to 'presenter::onPosChanged'
internal class PosChangedPresenterFunction(
    private val presenter: DeliverToAddressCheckoutPresenter
) : (Boolean) -> Unit {

    override fun invoke(pos: Boolean) {
        presenter.onPosChanged(pos)
    }
}
