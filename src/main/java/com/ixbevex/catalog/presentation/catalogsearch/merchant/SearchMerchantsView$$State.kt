package com.ixbevex.catalog.presentation.catalogsearch.merchant

import com.ixbevex.coreentity.entity.catalog.Merchant
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Moxy view state of [SearchMerchantsView]: records each command in the queue by its strategy and forwards it to
 * every attached view, so a view that attaches later replays the recorded state.
 */
class `SearchMerchantsView$$State` : MvpViewState<SearchMerchantsView>(), SearchMerchantsView {

    inner class ShowContentCommand(val timeZone: String, val merchants: List<Merchant>, val favoriteMerchantIds: Set<String>, val isSubscriptionsActive: Boolean) :
        ViewCommand<SearchMerchantsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMerchantsView) {
            view.showContent(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive)
        }
    }

    override fun showContent(timeZone: String, merchants: List<Merchant>, favoriteMerchantIds: Set<String>, isSubscriptionsActive: Boolean) {
        val command = ShowContentCommand(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showContent(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val isShow: Boolean) :
        ViewCommand<SearchMerchantsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMerchantsView) {
            view.showLoading(isShow)
        }
    }

    override fun showLoading(isShow: Boolean) {
        val command = ShowLoadingCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoading(isShow) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand :
        ViewCommand<SearchMerchantsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMerchantsView) {
            view.showError()
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError() }
        viewCommands.afterApply(command)
    }
}
