/*
 * Implements MerchantListView as a Moxy view state between the presenter and the attached views.
 * Every method follows the same sequence: wrap the arguments in a command, offer it to the command
 * queue, return early when no view is attached, and otherwise call each view and let the strategy
 * finish. The queue replays the kept commands to views that attach later. Content, server error
 * and network error share the "content" tag under AddToEndSingleTagStrategy, and the distance
 * warning uses SkipStrategy. The other four commands use AddToEndSingleStrategy, so each is
 * replaced only by a newer command of its own class.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist

import com.ixbevex.coreentity.entity.catalog.Merchant
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class `MerchantListView$$State` : MvpViewState<MerchantListView>(), MerchantListView {

    override fun showLoading(isShow: Boolean) {
        val command = ShowLoadingCommand(isShow)
        // Loading, empty-content loading, retry and no-merchants are queued apart from content. A
        // newer content or error command does not remove any of them from the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading(isShow)
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyContentLoading() {
        val command = ShowEmptyContentLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmptyContentLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun showContent(timeZone: String, merchants: List<Merchant>, favoriteMerchantIds: Set<String>, isSubscriptionsActive: Boolean) {
        val command = ShowContentCommand(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive)
        // For example, showNoMerchants() followed by showContent(...) leaves both commands queued.
        // A reattached view receives them in that order, with no-merchants first.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showContent(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive)
        }

        viewCommands.afterApply(command)
    }

    override fun showNoMerchants() {
        val command = ShowNoMerchantsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoMerchants()
        }

        viewCommands.afterApply(command)
    }

    override fun showNetworkError() {
        // For example, showContent(...) followed by showNetworkError() removes the content
        // command, because both use the tag "content", so only the error is replayed.
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNetworkError()
        }

        viewCommands.afterApply(command)
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showServerError()
        }

        viewCommands.afterApply(command)
    }

    override fun showRetry() {
        val command = ShowRetryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRetry()
        }

        viewCommands.afterApply(command)
    }

    override fun showLocationFarFromDeliveryWarning(isShow: Boolean) {
        val command = ShowLocationFarFromDeliveryWarningCommand(isShow)
        // SkipStrategy keeps nothing in the queue, so a warning sent while no view is attached is
        // dropped and a reattached view never receives it.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLocationFarFromDeliveryWarning(isShow)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLocationFarFromDeliveryWarningCommand(
        val isShow: Boolean
    ) : ViewCommand<MerchantListView>("showLocationFarFromDeliveryWarning", SkipStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showLocationFarFromDeliveryWarning(isShow)
        }
    }

    /**
     * This command takes no arguments, so under AddToEndSingleStrategy repeated showRetry calls
     * collapse into a single queued command.
     */
    inner class ShowRetryCommand : ViewCommand<MerchantListView>("showRetry", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showRetry()
        }
    }

    inner class ShowServerErrorCommand : ViewCommand<MerchantListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showServerError()
        }
    }

    inner class ShowNetworkErrorCommand : ViewCommand<MerchantListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showNetworkError()
        }
    }

    inner class ShowNoMerchantsCommand : ViewCommand<MerchantListView>("showNoMerchants", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showNoMerchants()
        }
    }

    /**
     * The time zone string is stored along with the merchants and favorites, so a replayed content
     * call receives the same four arguments as the original call.
     */
    inner class ShowContentCommand(
            val timeZone: String,
            val merchants: List<Merchant>,
            val favoriteMerchantIds: Set<String>,
            val isSubscriptionsActive: Boolean
    ) : ViewCommand<MerchantListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showContent(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive)
        }
    }

    inner class ShowEmptyContentLoadingCommand : ViewCommand<MerchantListView>("showEmptyContentLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showEmptyContentLoading()
        }
    }

    inner class ShowLoadingCommand(
            val isShow: Boolean
    ) : ViewCommand<MerchantListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MerchantListView) {
            view.showLoading(isShow)
        }
    }
}
