/*
 * Declares the screen contract for a subscription payment result: loading, error, or success
 * details whose name, due time and price may each be null.
 */
package com.ixbevex.wallet.presentation.subscriptions.success

import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import com.ixbevex.wallet.utils.ErrorViewBinder
import java.math.BigDecimal
import moxy.MvpView
import moxy.viewstate.strategy.alias.SingleState

interface SubscriptionPaymentSuccessView : MvpView {
    /**
     * With SingleState, only the latest command is kept and replayed to a reattached view.
     */
    @SingleState
    fun showLoading()

    @SingleState
    fun showErrorState(binder: ErrorViewBinder)

    @SingleState
    fun showSuccessInfo(
        successState: SubscriptionSuccessFeature.SuccessState,
        subscriptionName: String?,
        dueDatetime: Long?,
        price: BigDecimal?
    )
}
