package com.ixbevex.catalog.presentation.favoritemerchantlist

import com.ixbevex.coreentity.entity.catalog.Merchant
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Moxy view state of [FavoriteMerchantListView]: records each command in the queue by its strategy and forwards it to
 * every attached view, so a view that attaches later replays the recorded state.
 */
class `FavoriteMerchantListView$$State` : MvpViewState<FavoriteMerchantListView>(), FavoriteMerchantListView {

    inner class ShowLoadingCommand(val isShow: Boolean) :
        ViewCommand<FavoriteMerchantListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoriteMerchantListView) {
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

    inner class ShowContentCommand(val timeZone: String, val merchants: List<Merchant>, val isSubscriptionsActive: Boolean) :
        ViewCommand<FavoriteMerchantListView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoriteMerchantListView) {
            view.showContent(timeZone, merchants, isSubscriptionsActive)
        }
    }

    override fun showContent(timeZone: String, merchants: List<Merchant>, isSubscriptionsActive: Boolean) {
        val command = ShowContentCommand(timeZone, merchants, isSubscriptionsActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showContent(timeZone, merchants, isSubscriptionsActive) }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyFavouritesMerchantsCommand :
        ViewCommand<FavoriteMerchantListView>("showEmptyFavouritesMerchants", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoriteMerchantListView) {
            view.showEmptyFavouritesMerchants()
        }
    }

    override fun showEmptyFavouritesMerchants() {
        val command = ShowEmptyFavouritesMerchantsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showEmptyFavouritesMerchants() }
        viewCommands.afterApply(command)
    }

    inner class ShowNetworkErrorCommand :
        ViewCommand<FavoriteMerchantListView>("showNetworkError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoriteMerchantListView) {
            view.showNetworkError()
        }
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNetworkError() }
        viewCommands.afterApply(command)
    }

    inner class ShowServerErrorCommand :
        ViewCommand<FavoriteMerchantListView>("showServerError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoriteMerchantListView) {
            view.showServerError()
        }
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showServerError() }
        viewCommands.afterApply(command)
    }
}
