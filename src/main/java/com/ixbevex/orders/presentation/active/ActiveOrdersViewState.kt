/*
 * Records each active-orders view command and forwards it to attached views, so a view that
 * attaches later can be brought up to date. Every method builds a command and hands it to
 * viewCommands.beforeApply, where its strategy stores or drops it. The method returns early when
 * no view is attached; otherwise it calls the same method on each view and then afterApply. The
 * command classes carry the arguments, a tag and a strategy, which together decide what is
 * replayed.
 */
package com.ixbevex.orders.presentation.active

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ActiveOrdersView$$State` : MvpViewState<ActiveOrdersView>(), ActiveOrdersView {
    override fun setHistoryButtonVisibility(hasHistory: Boolean) {
        val command = SetHistoryButtonVisibilityCommand(hasHistory)
        // Runs before the view check, so stored commands are kept even with no view attached and
        // are replayed on attach.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is not reached for this command.
        if (hasNotView()) return
        views.forEach { it.setHistoryButtonVisibility(hasHistory) }
        viewCommands.afterApply(command)
    }

    override fun showProgressIndicator(isShow: Boolean) {
        val command = ShowProgressIndicatorCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgressIndicator(isShow) }
        viewCommands.afterApply(command)
    }

    override fun showFullScreenProgress() {
        val command = ShowFullScreenProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFullScreenProgress() }
        viewCommands.afterApply(command)
    }

    override fun showItems(items: List<ActiveOrdersItem.OrderItem>, timeCorrectionSec: Long) {
        val command = ShowItemsCommand(items, timeCorrectionSec)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showItems(items, timeCorrectionSec) }
        viewCommands.afterApply(command)
    }

    override fun showNoOrdersState() {
        val command = ShowNoOrdersStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNoOrdersState() }
        viewCommands.afterApply(command)
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNetworkError() }
        viewCommands.afterApply(command)
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showServerError() }
        viewCommands.afterApply(command)
    }

    override fun onOrderUpdated(newOrderItem: ActiveOrdersItem.OrderItem) {
        val command = OnOrderUpdatedCommand(newOrderItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onOrderUpdated(newOrderItem) }
        viewCommands.afterApply(command)
    }

    /**
     * The four commands tagged content replace one another under the tag strategy, so only the
     * newest survives: showItems followed by showNetworkError leaves just the network error to
     * replay.
     */
    inner class ShowServerErrorCommand : ViewCommand<ActiveOrdersView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ActiveOrdersView) {
            view.showServerError()
        }
    }
    inner class ShowNetworkErrorCommand : ViewCommand<ActiveOrdersView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ActiveOrdersView) {
            view.showNetworkError()
        }
    }
    inner class ShowNoOrdersStateCommand : ViewCommand<ActiveOrdersView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ActiveOrdersView) {
            view.showNoOrdersState()
        }
    }
    /**
     * Replaying this command calls showItems again with the stored list and time correction.
     */
    inner class ShowItemsCommand(val items: List<ActiveOrdersItem.OrderItem>, val timeCorrectionSec: Long) : ViewCommand<ActiveOrdersView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ActiveOrdersView) {
            view.showItems(items, timeCorrectionSec)
        }
    }
    /**
     * SkipStrategy stores nothing, so a full-screen progress requested while no view is attached
     * is lost.
     */
    inner class ShowFullScreenProgressCommand : ViewCommand<ActiveOrdersView>(
        "showFullScreenProgress", SkipStrategy::class.java
    ) {
        override fun apply(view: ActiveOrdersView) {
            view.showFullScreenProgress()
        }
    }
    inner class ShowProgressIndicatorCommand(val isShow: Boolean) : ViewCommand<ActiveOrdersView>(
        "showProgressIndicator", SkipStrategy::class.java
    ) {
        override fun apply(view: ActiveOrdersView) {
            view.showProgressIndicator(isShow)
        }
    }
    /**
     * An update sent while no view is attached is dropped; a reattached view sees only the latest
     * content command, which may hold the older item.
     */
    inner class OnOrderUpdatedCommand(val newOrderItem: ActiveOrdersItem.OrderItem) : ViewCommand<ActiveOrdersView>(
        "onOrderUpdated", SkipStrategy::class.java
    ) {
        override fun apply(view: ActiveOrdersView) {
            view.onOrderUpdated(newOrderItem)
        }
    }
    /**
     * AddToEndSingleStrategy drops an earlier command of the same class, so only the latest
     * visibility value is replayed, separately from the content-tagged commands.
     */
    inner class SetHistoryButtonVisibilityCommand(val hasHistory: Boolean) : ViewCommand<ActiveOrdersView>(
        "setHistoryButtonVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ActiveOrdersView) {
            view.setHistoryButtonVisibility(hasHistory)
        }
    }
}
