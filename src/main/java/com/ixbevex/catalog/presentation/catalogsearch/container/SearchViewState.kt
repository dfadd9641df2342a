/*
 * Sits between the presenter and SearchView. Each method wraps its arguments in a command, lets
 * that command's strategy update the queue, forwards the call to every attached view, then lets
 * the strategy clean up. Because the queue is updated before the attached-view check, calls made
 * while no view is attached are kept and later replayed through each command's apply. Most
 * commands keep only their latest call, the options dialog runs once, and the cart animation is
 * never stored.
 */
package com.ixbevex.catalog.presentation.catalogsearch.container

import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.SearchResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `SearchView$$State` : MvpViewState<SearchView>(), SearchView {
    override fun showSearching(isShow: Boolean) {
        val command = ShowSearchingCommand(isShow)
        // beforeApply must come first: under AddToEndSingle it removes any earlier
        // ShowSearchingCommand and appends this one, so a reattaching view sees only the last
        // isShow value.
        viewCommands.beforeApply(command)
        // With no view attached, delivery and afterApply are skipped, and the command stays queued
        // for replay.
        if (hasNotView()) return
        for (view in views) {
            view.showSearching(isShow)
        }
        viewCommands.afterApply(command)
    }

    override fun showNoSearch() {
        val command = ShowNoSearchCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNoSearch()
        }
        viewCommands.afterApply(command)
    }

    override fun showEmptySearch(query: String) {
        val command = ShowEmptySearchCommand(query)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showEmptySearch(query)
        }
        viewCommands.afterApply(command)
    }

    override fun showContent(content: SearchResult) {
        // AddToEndSingle removes only commands of the same class, so showEmptySearch followed by
        // showContent leaves both queued in that order, and a reattaching view replays the empty
        // state and then the content.
        val command = ShowContentCommand(content)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showContent(content)
        }
        viewCommands.afterApply(command)
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNetworkError()
        }
        viewCommands.afterApply(command)
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showServerError()
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectProductOptionsDialog(product: Product, options: Set<CartItemOptionValue>, analyticsSearchTerm: String) {
        val command = ShowSelectProductOptionsDialogCommand(product, options, analyticsSearchTerm)
        // OneExecution queues the command here and afterApply removes it once it has been
        // delivered; with no view attached it stays queued and fires exactly once on the next
        // attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectProductOptionsDialog(product, options, analyticsSearchTerm)
        }
        viewCommands.afterApply(command)
    }

    override fun showAddToCartAnimation(productAnimationInfo: ProductAnimationInfo) {
        val command = ShowAddToCartAnimationCommand(productAnimationInfo)
        // SkipStrategy keeps this command out of the queue, so with no view attached the animation
        // is dropped rather than deferred.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAddToCartAnimation(productAnimationInfo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Because SkipStrategy never stores it, this command's apply is not reached through replay.
     */
    inner class ShowAddToCartAnimationCommand(
        val productAnimationInfo: ProductAnimationInfo
    ) : ViewCommand<SearchView>("showAddToCartAnimation", SkipStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showAddToCartAnimation(productAnimationInfo)
        }
    }

    /**
     * Argument-free command; AddToEndSingle keeps at most one queued instance of it.
     */
    inner class ShowServerErrorCommand : ViewCommand<SearchView>(
        "showServerError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchView) {
            view.showServerError()
        }
    }

    inner class ShowNetworkErrorCommand : ViewCommand<SearchView>(
        "showNetworkError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchView) {
            view.showNetworkError()
        }
    }

    /**
     * Captures the query so a replayed empty state names the same search term as the original
     * call.
     */
    inner class ShowEmptySearchCommand(
        val query: String
    ) : ViewCommand<SearchView>("showEmptySearch", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showEmptySearch(query)
        }
    }

    /**
     * Holds the SearchResult that was passed in, and replay shows that object again rather than
     * fetching a fresh result.
     */
    inner class ShowContentCommand(
        val content: SearchResult
    ) : ViewCommand<SearchView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showContent(content)
        }
    }

    inner class ShowNoSearchCommand : ViewCommand<SearchView>(
        "showNoSearch", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchView) {
            view.showNoSearch()
        }
    }

    /**
     * Stores the flag, so the replayed loading state matches the last showSearching call.
     */
    inner class ShowSearchingCommand(
        val isShow: Boolean
    ) : ViewCommand<SearchView>("showSearching", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showSearching(isShow)
        }
    }

    /**
     * Carries analyticsSearchTerm together with the product and options, so a deferred dialog
     * receives the same arguments as the original call.
     */
    inner class ShowSelectProductOptionsDialogCommand(
        val product: Product,
        val options: Set<CartItemOptionValue>,
        val analyticsSearchTerm: String
    ) : ViewCommand<SearchView>(
        "showSelectProductOptionsDialog", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Runs when a queued dialog is delivered to a newly attached view, after which
         * OneExecution removes the command from the queue.
         */
        override fun apply(view: SearchView) {
            view.showSelectProductOptionsDialog(product, options, analyticsSearchTerm)
        }
    }
}
