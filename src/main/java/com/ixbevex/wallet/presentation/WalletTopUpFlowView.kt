/*
 * Top-up flow screen contract; each command reaches the view once and is not restored after later
 * reattaches.
 */
package com.ixbevex.wallet.presentation

import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface WalletTopUpFlowView : MvpView {
    @OneExecution
    fun showGuestMode()

    @OneExecution
    fun showMainFlow()

    @OneExecution
    fun showPaymentStatus(args: TopUpPaymentStatusFeature.Arguments)
}
