/*
 * Implements the view contract as a Moxy view state, so each screen update is recorded and
 * forwarded to attached views. Each method wraps its arguments in a command and passes it to
 * viewCommands.beforeApply, which under SingleStateStrategy makes it the only queued command. If
 * no view is attached, it stops there. Otherwise it calls every attached view directly and then
 * afterApply. The queued command lets a view attached later receive the latest screen state.
 */
package com.ixbevex.wallet.presentation.subscriptions.success

import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import com.ixbevex.wallet.utils.ErrorViewBinder
import java.math.BigDecimal
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

open class `SubscriptionPaymentSuccessView$$State` :
    MvpViewState<SubscriptionPaymentSuccessView>(),
    SubscriptionPaymentSuccessView {

    override fun showSuccessInfo(
        successState: SubscriptionSuccessFeature.SuccessState,
        subscriptionName: String?,
        dueDatetime: Long?,
        price: BigDecimal?
    ) {
        val command = ShowSuccessInfoCommand(successState, subscriptionName, dueDatetime, price)
        viewCommands.beforeApply(command)

        // The early return skips afterApply, but the command queued by beforeApply stays and is
        // replayed when a view attaches.
        if (hasNotView()) {
            return
        }

        // Several views can be attached at once, and each gets the same call with identical
        // arguments.
        views.forEach {
            it.showSuccessInfo(successState, subscriptionName, dueDatetime, price)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorState(binder: ErrorViewBinder) {
        val command = ShowErrorStateCommand(binder)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorState(binder)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the original arguments so apply can repeat the exact call on a restored view, nulls
     * included.
     */
    inner class ShowSuccessInfoCommand(
        val successState: SubscriptionSuccessFeature.SuccessState,
        val subscriptionName: String?,
        val dueDatetime: Long?,
        val price: BigDecimal?
    ) : ViewCommand<SubscriptionPaymentSuccessView>(
        "showSuccessInfo",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionPaymentSuccessView) {
            view.showSuccessInfo(successState, subscriptionName, dueDatetime, price)
        }
    }

    inner class ShowErrorStateCommand(val binder: ErrorViewBinder) :
        ViewCommand<SubscriptionPaymentSuccessView>(
            "showErrorState",
            SingleStateStrategy::class.java
        ) {
        override fun apply(view: SubscriptionPaymentSuccessView) {
            view.showErrorState(binder)
        }
    }

    /**
     * Holds no data, so replaying it only puts the view back into its loading state.
     */
    inner class ShowLoadingCommand :
        ViewCommand<SubscriptionPaymentSuccessView>("showLoading", SingleStateStrategy::class.java) {
        override fun apply(view: SubscriptionPaymentSuccessView) {
            view.showLoading()
        }
    }
}
