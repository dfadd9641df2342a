package com.ixbevex.wallet.presentation.subscriptions.progress

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubscriptionPaymentProgressPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the view state that records and replays commands for this presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SubscriptionPaymentProgressView$$State`()
}
