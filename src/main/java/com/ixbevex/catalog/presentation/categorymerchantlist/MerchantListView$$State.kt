package com.ixbevex.catalog.presentation.categorymerchantlist

import com.ixbevex.coreentity.entity.catalog.Merchant
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Moxy view state of [MerchantListView]: records each command in the queue by its strategy and forwards it to
 * every attached view, so a view that attaches later replays the recorded state.
 */
class `MerchantListView$$State` : MvpViewState<MerchantListView>(), MerchantListView {

    inner class ShowLoadingCommand(val isShow: Boolean) :
        ViewCommand<MerchantListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MerchantListView) {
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

    inner class ShowEmptyContentLoadingCommand :
        ViewCommand<MerchantListView>("showEmptyContentLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showEmptyContentLoading()
        }
    }

    override fun showEmptyContentLoading() {
        val command = ShowEmptyContentLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showEmptyContentLoading() }
        viewCommands.afterApply(command)
    }

    inner class ShowLocationFarFromDeliveryWarningCommand(val isShow: Boolean) :
        ViewCommand<MerchantListView>("showLocationFarFromDeliveryWarning", SkipStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showLocationFarFromDeliveryWarning(isShow)
        }
    }

    override fun showLocationFarFromDeliveryWarning(isShow: Boolean) {
        val command = ShowLocationFarFromDeliveryWarningCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLocationFarFromDeliveryWarning(isShow) }
        viewCommands.afterApply(command)
    }

    inner class ShowNetworkErrorCommand :
        ViewCommand<MerchantListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantListView) {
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
        ViewCommand<MerchantListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantListView) {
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

    inner class ShowRetryCommand :
        ViewCommand<MerchantListView>("showRetry", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showRetry()
        }
    }

    override fun showRetry() {
        val command = ShowRetryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showRetry() }
        viewCommands.afterApply(command)
    }

    inner class ShowNoMerchantsCommand :
        ViewCommand<MerchantListView>("showNoMerchants", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showNoMerchants()
        }
    }

    override fun showNoMerchants() {
        val command = ShowNoMerchantsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNoMerchants() }
        viewCommands.afterApply(command)
    }

    inner class ShowContentCommand(val timeZone: String, val merchants: List<Merchant>, val favoriteMerchantIds: Set<String>, val isSubscriptionsActive: Boolean) :
        ViewCommand<MerchantListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantListView) {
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
}
