package com.ixbevex.catalog.presentation.catalogsearch.all

import com.ixbevex.coreentity.entity.catalog.SearchResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Moxy view state of [SearchAllView]: records each command in the queue by its strategy and forwards it to
 * every attached view, so a view that attaches later replays the recorded state.
 */
class `SearchAllView$$State` : MvpViewState<SearchAllView>(), SearchAllView {

    inner class ShowContentCommand(val timeZone: String, val result: SearchResult, val favoriteProductIds: Set<String>, val favoriteMerchantIds: Set<String>, val isSubscriptionsActive: Boolean) :
        ViewCommand<SearchAllView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAllView) {
            view.showContent(timeZone, result, favoriteProductIds, favoriteMerchantIds, isSubscriptionsActive)
        }
    }

    override fun showContent(timeZone: String, result: SearchResult, favoriteProductIds: Set<String>, favoriteMerchantIds: Set<String>, isSubscriptionsActive: Boolean) {
        val command = ShowContentCommand(timeZone, result, favoriteProductIds, favoriteMerchantIds, isSubscriptionsActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showContent(timeZone, result, favoriteProductIds, favoriteMerchantIds, isSubscriptionsActive) }
        viewCommands.afterApply(command)
    }
}
