package com.ixbevex.paymentfailed.presentation.paymentfailed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentFailedPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the view state that records and replays commands for this presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PaymentFailedView$$State`()
}
