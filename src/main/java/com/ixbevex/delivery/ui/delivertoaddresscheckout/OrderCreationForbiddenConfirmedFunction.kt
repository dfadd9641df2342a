/*
 * Exposes the presenter's handler for confirming that order creation is forbidden as a no-argument
 * function a view can invoke directly.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutPresenter

// Bound reference to 'presenter::onOrderCreationForbiddenConfirmed'
internal class OrderCreationForbiddenConfirmedFunction(
    private val presenter: DeliverToAddressCheckoutPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.onOrderCreationForbiddenConfirmed()
    }
}
