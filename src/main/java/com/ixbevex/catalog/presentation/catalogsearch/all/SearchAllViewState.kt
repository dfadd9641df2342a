/*
 * Moxy view state for SearchAllView that records each showContent call as a command, delivers it
 * to every attached view and keeps it for views that attach later.
 */
package com.ixbevex.catalog.presentation.catalogsearch.all

import com.ixbevex.coreentity.entity.catalog.SearchResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SearchAllView$$State` : MvpViewState<SearchAllView>(), SearchAllView {
    override fun showContent(
        timeZone: String,
        result: SearchResult,
        favoriteProductIds: Set<String>,
        favoriteMerchantIds: Set<String>,
        isSubscriptionsActive: Boolean
    ) {
        val command =
            ShowContentCommand(
                timeZone,
                result,
                favoriteProductIds,
                favoriteMerchantIds,
                isSubscriptionsActive
            )
        // Queues the command before the view check, so AddToEndSingle drops any earlier
        // showContent and the new call survives even when no view is attached.
        viewCommands.beforeApply(command)

        // With no view attached, delivery is skipped and the queued command waits to be replayed
        // on the next attach.
        if (hasNotView()) return

        for (view in views) {
            view.showContent(
                timeZone, result, favoriteProductIds, favoriteMerchantIds, isSubscriptionsActive
            )
        }
        viewCommands.afterApply(command)
    }

    inner class ShowContentCommand(
        val timeZone: String,
        val result: SearchResult,
        val favoriteProductIds: Set<String>,
        val favoriteMerchantIds: Set<String>,
        val isSubscriptionsActive: Boolean
    ) : ViewCommand<SearchAllView>("showContent", AddToEndSingleStrategy::class.java) {
        /**
         * Replay path run on attach, repeating the call with the captured arguments.
         */
        override fun apply(view: SearchAllView) {
            view.showContent(
                timeZone, result, favoriteProductIds, favoriteMerchantIds, isSubscriptionsActive
            )
        }
    }
}
