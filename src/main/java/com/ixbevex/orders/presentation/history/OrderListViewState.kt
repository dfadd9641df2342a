/*
 * Relays OrderListView calls from the presenter to attached views through a Moxy command queue.
 * Each method builds a command, lets the queue apply its strategy, then forwards the call to every
 * attached view unless none is attached. The four content calls replace one another in the queue.
 * A view that attaches later sees only the last of the list, the empty state, the network error or
 * the server error. Full-screen progress is never queued.
 */
package com.ixbevex.orders.presentation.history

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OrderListView$$State` : MvpViewState<OrderListView>(), OrderListView {

    /**
     * Under Skip the progress call reaches only the views attached at that moment. A view that
     * attaches later gets the last content command instead, not the spinner.
     */
    override fun showFullScreenProgress() {
        val command = ShowFullScreenProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showFullScreenProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The items list is kept in the command as given. For example, after showItems and then
     * showNetworkError, a newly attached view gets only the network error.
     */
    override fun showItems(items: List<OrderListItem>) {
        val command = ShowItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showItems(items) }
        viewCommands.afterApply(command)
    }

    override fun showNoOrdersState() {
        val command = ShowNoOrdersStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showNoOrdersState() }
        viewCommands.afterApply(command)
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showNetworkError() }
        viewCommands.afterApply(command)
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showServerError() }
        viewCommands.afterApply(command)
    }

    /**
     * Its tag is the method name; SkipStrategy keeps it out of the queue regardless.
     */
    inner class ShowFullScreenProgressCommand internal constructor() : ViewCommand<OrderListView>(
        "showFullScreenProgress", SkipStrategy::class.java
    ) {
        override fun apply(view: OrderListView) {
            view.showFullScreenProgress()
        }
    }

    // The content commands share the "content" tag, so only the latest of them is kept.
    inner class ShowItemsCommand internal constructor(
        val items: List<OrderListItem>
    ) : ViewCommand<OrderListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderListView) {
            view.showItems(items)
        }
    }

    inner class ShowNoOrdersStateCommand internal constructor() : ViewCommand<OrderListView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: OrderListView) {
            view.showNoOrdersState()
        }
    }

    inner class ShowNetworkErrorCommand internal constructor() : ViewCommand<OrderListView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: OrderListView) {
            view.showNetworkError()
        }
    }

    /**
     * This command is in turn dropped from the queue as soon as any other content command is
     * queued.
     */
    inner class ShowServerErrorCommand internal constructor() : ViewCommand<OrderListView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: OrderListView) {
            view.showServerError()
        }
    }
}
