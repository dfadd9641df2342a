/*
 * Implements CategoryListView as a Moxy view state. Every call is turned into a command, offered
 * to the command queue, and then forwarded to each attached view, and the queue replays the kept
 * commands to views that attach later. Content, server error and network error share the "content"
 * tag under AddToEndSingleTagStrategy, so at most one of them is kept at a time. Loading uses
 * AddToEndSingleStrategy, and the distance warning uses SkipStrategy.
 */
package com.ixbevex.catalog.presentation.categorylist

import com.ixbevex.coreentity.entity.catalog.Categories
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CategoryListView$$State` : MvpViewState<CategoryListView>(), CategoryListView {

    override fun showLoading(isShow: Boolean) {
        val command = ShowLoadingCommand(isShow)
        // Loading is queued separately from the content tag, so a stored loading flag and a stored
        // content or error command can both be kept. They are replayed in queue order.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading(isShow)
        }

        viewCommands.afterApply(command)
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        // For example, showContent(c) followed by showNetworkError() evicts the content command
        // because both carry the tag "content". A reattached view then sees only the network
        // error.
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

    override fun showContent(categories: Categories) {
        val command = ShowContentCommand(categories)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showContent(categories)
        }

        viewCommands.afterApply(command)
    }

    override fun showLocationFarFromDeliveryWarning(isShow: Boolean) {
        val command = ShowLocationFarFromDeliveryWarningCommand(isShow)
        // SkipStrategy does not store the command. With no view attached, the warning is dropped
        // rather than shown later.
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
    ) : ViewCommand<CategoryListView>("showLocationFarFromDeliveryWarning", SkipStrategy::class.java) {
        override fun apply(view: CategoryListView) {
            view.showLocationFarFromDeliveryWarning(isShow)
        }
    }

    /**
     * The tag "content", not the method name, is what links this command to the two error commands
     * so that they replace one another.
     */
    inner class ShowContentCommand(
            val categories: Categories
    ) : ViewCommand<CategoryListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CategoryListView) {
            view.showContent(categories)
        }
    }

    inner class ShowServerErrorCommand : ViewCommand<CategoryListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CategoryListView) {
            view.showServerError()
        }
    }

    inner class ShowNetworkErrorCommand : ViewCommand<CategoryListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CategoryListView) {
            view.showNetworkError()
        }
    }

    inner class ShowLoadingCommand(
            val isShow: Boolean
    ) : ViewCommand<CategoryListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListView) {
            view.showLoading(isShow)
        }
    }
}
