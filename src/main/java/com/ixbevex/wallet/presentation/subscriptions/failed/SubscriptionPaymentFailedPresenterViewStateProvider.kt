package com.ixbevex.wallet.presentation.subscriptions.failed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.presentation.ProgressViewState

/**
 * Gives each presenter a fresh ProgressViewState for its ProgressView commands.
 */
open class `SubscriptionPaymentFailedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ProgressViewState()
    }
}
