package com.ixbevex.wallet.presentation.topup

import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * Every command of the top-up screen is a single state: the last one replaces all before it.
 */
class `TopUpView$$State` : MvpViewState<TopUpView>(), TopUpView {

    override fun showShimmer() {
        apply(ShowShimmerCommand()) { it.showShimmer() }
    }

    override fun showNoTopUps() {
        apply(ShowNoTopUpsCommand()) { it.showNoTopUps() }
    }

    override fun showError(errorViewBinder: ErrorViewBinder) {
        apply(ShowErrorCommand(errorViewBinder)) { it.showError(errorViewBinder) }
    }

    override fun showItems(items: List<TopUpItem>, isTopUpButtonEnabled: Boolean) {
        apply(ShowItemsCommand(items, isTopUpButtonEnabled)) { it.showItems(items, isTopUpButtonEnabled) }
    }

    private fun apply(command: ViewCommand<TopUpView>, action: (TopUpView) -> Unit) {
        // Recorded before the no-view check, so a view attached later still gets it.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    inner class ShowShimmerCommand internal constructor() :
        ViewCommand<TopUpView>("showShimmer", SingleStateStrategy::class.java) {
        override fun apply(view: TopUpView) = view.showShimmer()
    }

    inner class ShowNoTopUpsCommand internal constructor() :
        ViewCommand<TopUpView>("showNoTopUps", SingleStateStrategy::class.java) {
        override fun apply(view: TopUpView) = view.showNoTopUps()
    }

    inner class ShowErrorCommand internal constructor(val errorViewBinder: ErrorViewBinder) :
        ViewCommand<TopUpView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: TopUpView) = view.showError(errorViewBinder)
    }

    inner class ShowItemsCommand internal constructor(
        val items: List<TopUpItem>,
        val isTopUpButtonEnabled: Boolean,
    ) : ViewCommand<TopUpView>("showItems", SingleStateStrategy::class.java) {
        override fun apply(view: TopUpView) = view.showItems(items, isTopUpButtonEnabled)
    }
}
