/*
 * Lists what the presenter can ask of the subscriptions screen. Each annotation chooses how a call
 * is kept for views that attach later.
 */
package com.ixbevex.wallet.presentation.subscriptions

import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.SingleState

interface SubscriptionsView : MvpView {
    @SingleState
    fun showShimmer()

    @SingleState
    fun showError(errorViewBinder: ErrorViewBinder)

    @AddToEndSingleTag
    fun showLoading()

    @AddToEndSingleTag
    fun hideLoading()

    @SingleState
    fun showSubscriptions(subscriptions: List<SubscriptionDescription>)

    /**
     * These actions run once on a view and are never replayed after that.
     */
    @OneExecution
    fun showSubscription(subscriptionIndex: Int)

    @OneExecution
    fun showSubscriptionManage(subscription: Subscription)

    @OneExecution
    fun showUnsubscribeConfirmation()
}
