/*
 * Sits between a presenter and its SubscriptionMerchantsView. Each call is wrapped in a command,
 * recorded in viewCommands under its strategy, and then forwarded to every attached view. All
 * three commands use SingleStateStrategy, so the queue keeps only the latest of shimmer, items or
 * error, and a view that attaches later is brought to that one state.
 */
package com.ixbevex.wallet.presentation.subscriptions

import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `SubscriptionMerchantsView$$State` : MvpViewState<SubscriptionMerchantsView>(),
    SubscriptionMerchantsView {
    override fun showShimmer() {
        ShowShimmerCommand().let {
            viewCommands.beforeApply(it)
            // With no view attached, the command stays queued and afterApply is skipped. It is
            // replayed when a view attaches.
            if (hasNotView()) return
            views.forEach { view -> view.showShimmer() }
            viewCommands.afterApply(it)
        }
    }

    override fun showItems(merchants: List<SubscriptionMerchantItem>) {
        ShowItemsCommand(merchants).let {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { view -> view.showItems(merchants) }
            viewCommands.afterApply(it)
        }
    }

    override fun showError(errorViewBinder: ErrorViewBinder) {
        ShowErrorCommand(errorViewBinder).let {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { view -> view.showError(errorViewBinder) }
            viewCommands.afterApply(it)
        }
    }

    inner class ShowShimmerCommand :
        ViewCommand<SubscriptionMerchantsView>("showShimmer", SingleStateStrategy::class.java) {
        override fun apply(view: SubscriptionMerchantsView) = view.showShimmer()
    }

    /**
     * Keeps the list it was given, so a view that attaches later receives that same list.
     */
    inner class ShowItemsCommand(val merchants: List<SubscriptionMerchantItem>) :
        ViewCommand<SubscriptionMerchantsView>("showItems", SingleStateStrategy::class.java) {
        override fun apply(view: SubscriptionMerchantsView) = view.showItems(merchants)
    }

    inner class ShowErrorCommand(val errorViewBinder: ErrorViewBinder) :
        ViewCommand<SubscriptionMerchantsView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: SubscriptionMerchantsView) = view.showError(errorViewBinder)
    }
}
