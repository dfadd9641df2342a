/*
 * Queues and forwards the failed-payment screen's progress calls using Moxy's AddToEndSingle
 * strategy. Show and hide are separate command classes, so both can sit in the queue at once. Each
 * new call removes the older command of its own class and goes to the end. Calling show, then
 * hide, then show leaves the queue as hide followed by show, so a replay ends with the indicator
 * visible.
 */
package com.ixbevex.wallet.presentation.subscriptions.failed

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SubscriptionPaymentFailedView$$State` : MvpViewState<SubscriptionPaymentFailedView>(),
    SubscriptionPaymentFailedView {


    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        // Without an attached view the command is only queued, and afterApply is skipped.
        if (views.isNullOrEmpty()) return
        views.forEach {
            it.showProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (views.isNullOrEmpty()) return
        views.forEach {
            it.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<SubscriptionPaymentFailedView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionPaymentFailedView) {
            view.hideProgress()
        }

    }

    inner class ShowProgressCommand : ViewCommand<SubscriptionPaymentFailedView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionPaymentFailedView) {
            view.showProgress()
        }

    }
}
