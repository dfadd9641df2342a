/*
 * Declares show and hide progress commands for the failed-payment screen, each replayed
 * latest-only.
 */
package com.ixbevex.wallet.presentation.subscriptions.failed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface SubscriptionPaymentFailedView: MvpView {

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()
}
