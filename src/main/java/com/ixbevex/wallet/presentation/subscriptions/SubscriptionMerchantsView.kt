/*
 * Declares the merchant list screen's three mutually exclusive states. @SingleState means each
 * call replaces any earlier one for views that attach later.
 */
package com.ixbevex.wallet.presentation.subscriptions

import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.MvpView
import moxy.viewstate.strategy.alias.SingleState

interface SubscriptionMerchantsView : MvpView {
    @SingleState
    fun showShimmer()

    @SingleState
    fun showItems(merchants: List<SubscriptionMerchantItem>)

    @SingleState
    fun showError(errorViewBinder: ErrorViewBinder)
}
