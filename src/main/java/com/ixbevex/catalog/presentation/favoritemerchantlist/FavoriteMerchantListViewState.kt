/*
 * Records each FavoriteMerchantListView call as a command in a queue and forwards it to every
 * attached view, so a view that attaches later gets the queued commands replayed. Each public
 * method builds its command and lets the command's strategy update the queue. It returns early
 * when no view is attached. Otherwise it calls the same method on all views and then runs the
 * strategy's after-apply step. All five commands use AddToEndSingleStrategy with their method name
 * as tag, so a repeat call replaces the earlier queued command of that tag while commands of other
 * tags stay.
 */
package com.ixbevex.catalog.presentation.favoritemerchantlist

import com.ixbevex.coreentity.entity.catalog.Merchant
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `FavoriteMerchantListView$$State` : MvpViewState<FavoriteMerchantListView>(),
    FavoriteMerchantListView {

    override fun showLoading(isShow: Boolean) {
        val command = ShowLoadingCommand(isShow)
        // The command is queued before the early return so the call is kept even with no view
        // attached. For example, showLoading(true) then showLoading(false) while detached leaves
        // only the false command, and that is the one replayed.
        viewCommands.beforeApply(command)

        // With no view attached, the command only waits in the queue for a later replay.
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showLoading(isShow)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val isShow: Boolean) : ViewCommand<FavoriteMerchantListView>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FavoriteMerchantListView) {
            view.showLoading(isShow)
        }
    }

    override fun showContent(
        timeZone: String,
        merchants: List<Merchant>,
        isSubscriptionsActive: Boolean,
    ) {
        val command = ShowContentCommand(timeZone, merchants, isSubscriptionsActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showContent(timeZone, merchants, isSubscriptionsActive)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the exact list and time zone that were passed in, so a replay shows the same
     * merchants. showContent followed by showNetworkError leaves both queued because their tags
     * differ, and both are replayed in that order.
     */
    inner class ShowContentCommand(
        val timeZone: String,
        val merchants: List<Merchant>,
        val isSubscriptionsActive: Boolean,
    ) : ViewCommand<FavoriteMerchantListView>(
        "showContent",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FavoriteMerchantListView) {
            view.showContent(timeZone, merchants, isSubscriptionsActive)
        }
    }

    override fun showEmptyFavouritesMerchants() {
        val command = ShowEmptyFavouritesMerchantsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showEmptyFavouritesMerchants()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyFavouritesMerchantsCommand : ViewCommand<FavoriteMerchantListView>(
        "showEmptyFavouritesMerchants",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FavoriteMerchantListView) {
            view.showEmptyFavouritesMerchants()
        }
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showNetworkError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNetworkErrorCommand : ViewCommand<FavoriteMerchantListView>(
        "showNetworkError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FavoriteMerchantListView) {
            view.showNetworkError()
        }
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showServerError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowServerErrorCommand : ViewCommand<FavoriteMerchantListView>(
        "showServerError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FavoriteMerchantListView) {
            view.showServerError()
        }
    }
}
