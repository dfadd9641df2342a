/*
 * Implements SearchMerchantsView as a Moxy view state that sits between the presenter and the real
 * views. Each call wraps its arguments in a command, hands the command to the command queue, and
 * then forwards the call to every attached view. The queue later replays the stored commands to
 * views that attach afterwards. All three commands use AddToEndSingleStrategy, so the queue holds
 * at most one command of each kind, and it is always the newest.
 */
package com.ixbevex.catalog.presentation.catalogsearch.merchant

import com.ixbevex.coreentity.entity.catalog.Merchant
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SearchMerchantsView$$State` : MvpViewState<SearchMerchantsView>(), SearchMerchantsView {

    override fun showContent(
        timeZone: String,
        merchants: List<Merchant>,
        favoriteMerchantIds: Set<String>,
        isSubscriptionsActive: Boolean
    ) {
        val command = ShowContentCommand(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive)
        // The command is queued before the attached-view check, so a call made while no view is
        // attached is still stored and replayed once a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showContent(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive)
        }

        // Lets the strategy adjust the queue after the views have run the command. This step is
        // skipped by the early return when no view was attached.
        viewCommands.afterApply(command)
    }

    override fun showLoading(isShow: Boolean) {
        val command = ShowLoadingCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading(isShow)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<SearchMerchantsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMerchantsView) {
            view.showError()
        }
    }

    inner class ShowLoadingCommand(
            val isShow: Boolean
    ) : ViewCommand<SearchMerchantsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMerchantsView) {
            view.showLoading(isShow)
        }
    }

    /**
     * A newer ShowContentCommand replaces the stored one. For example, showContent(A) followed by
     * showContent(B) leaves only B to replay.
     */
    inner class ShowContentCommand(
            val timeZone: String,
            val merchants: List<Merchant>,
            val favoriteMerchantIds: Set<String>,
            val isSubscriptionsActive: Boolean
    ) : ViewCommand<SearchMerchantsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMerchantsView) {
            view.showContent(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive)
        }
    }

}
