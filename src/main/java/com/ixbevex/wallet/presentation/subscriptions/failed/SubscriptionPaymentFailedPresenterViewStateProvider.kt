package com.ixbevex.wallet.presentation.subscriptions.failed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives each presenter a fresh view state for its SubscriptionPaymentFailedView commands.
 */
open class `SubscriptionPaymentFailedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SubscriptionPaymentFailedView$$State`()
    }
}
