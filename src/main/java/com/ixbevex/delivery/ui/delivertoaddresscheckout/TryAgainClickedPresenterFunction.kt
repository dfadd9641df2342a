/*
 * Lets a view trigger the presenter's try-again handling through a plain no-argument function that
 * keeps a reference to the presenter.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutPresenter

// Bound reference to 'presenter::onTryAgainClicked'
internal class TryAgainClickedPresenterFunction(
    private val presenter: DeliverToAddressCheckoutPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.onTryAgainClicked()
    }
}
