package com.ixbevex.ordercancelled.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.payment.PaymentViewState

// Moxy resolves this provider by the presenter's class name
class `OrderCancelledPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every presenter instance gets a fresh PaymentViewState that replays commands to the attached
     * view.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentViewState()
    }
}
