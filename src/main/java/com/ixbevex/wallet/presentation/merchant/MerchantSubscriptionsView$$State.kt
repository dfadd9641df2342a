/*
 * Moxy view state between the presenter and the attached MerchantSubscriptionsView instances. Each
 * call is wrapped in a command, recorded in viewCommands, forwarded to every attached view, then
 * marked as applied. All commands use SingleStateStrategy, so a newly attached view is replayed
 * only the latest command. For example, after showShimmer and then showItems, only showItems is
 * reapplied.
 */
package com.ixbevex.wallet.presentation.merchant

import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `MerchantSubscriptionsView$$State` : MvpViewState<MerchantSubscriptionsView>(),
    MerchantSubscriptionsView {

    override fun showShimmer() {
        val command = ShowShimmerCommand()
        // Recording happens before the attached-view check, so a call made while no view is
        // attached is still kept for replay when one attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showShimmer() }
        viewCommands.afterApply(command)
    }

    override fun showItems(subscriptions: List<MerchantSubscriptionsItem>) {
        val command = ShowItemsCommand(subscriptions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showItems(subscriptions) }
        viewCommands.afterApply(command)
    }

    override fun showError(errorViewBinder: ErrorViewBinder) {
        val command = ShowErrorCommand(errorViewBinder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(errorViewBinder) }
        viewCommands.afterApply(command)
    }

    /**
     * During replay, each command reissues its call on a view, and the tag string names the
     * command within this state.
     */
    inner class ShowShimmerCommand : ViewCommand<MerchantSubscriptionsView>(
        "showShimmer",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: MerchantSubscriptionsView) {
            view.showShimmer()
        }
    }

    inner class ShowItemsCommand(val subscriptions: List<MerchantSubscriptionsItem>) :
        ViewCommand<MerchantSubscriptionsView>(
        "showItems",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: MerchantSubscriptionsView) {
            view.showItems(subscriptions)
        }
    }

    inner class ShowErrorCommand(val errorViewBinder: ErrorViewBinder) :
        ViewCommand<MerchantSubscriptionsView>(
            "showError",
            SingleStateStrategy::class.java
        ) {
        override fun apply(view: MerchantSubscriptionsView) {
            view.showError(errorViewBinder)
        }
    }
}
