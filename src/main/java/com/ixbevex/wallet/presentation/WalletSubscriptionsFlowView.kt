package com.ixbevex.wallet.presentation

import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * All navigation is one-shot; failed, success and progress screens must not reopen when the view
 * is recreated.
 */
interface WalletSubscriptionsFlowView : MvpView {
    @OneExecution
    fun showGuestMode()

    @OneExecution
    fun showContent()

    /**
     * A failure always names its request; the reason may be unknown.
     */
    @OneExecution
    fun showPaymentFailed(
        paymentRequestId: String,
        failedReason: SubscriptionPaymentFailedReason?
    )

    @OneExecution
    fun showPaymentSuccess(state: SubscriptionSuccessFeature.SuccessState, subscriptionId: String)

    /**
     * The progress screen always knows its request and checkout type.
     */
    @OneExecution
    fun showPaymentProgress(paymentRequestId: String, checkoutType: SubscriptionCheckoutType)

    @OneExecution
    fun showPreviousScreen()
}
