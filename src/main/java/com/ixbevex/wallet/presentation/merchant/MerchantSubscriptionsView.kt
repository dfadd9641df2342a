/*
 * Screen contract for the merchant subscriptions list: a loading shimmer, item rows, or an error,
 * where each state replaces the last.
 */
package com.ixbevex.wallet.presentation.merchant

import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.MvpView
import moxy.viewstate.strategy.alias.SingleState

interface MerchantSubscriptionsView : MvpView {

    @SingleState
    fun showShimmer()

    @SingleState
    fun showItems(subscriptions: List<MerchantSubscriptionsItem>)

    @SingleState
    fun showError(errorViewBinder: ErrorViewBinder)
}
