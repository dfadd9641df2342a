package com.ixbevex.catalog.presentation.categorylist

import com.ixbevex.coreentity.entity.catalog.Categories
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Moxy view state of [CategoryListView]: records each command in the queue by its strategy and forwards it to
 * every attached view, so a view that attaches later replays the recorded state.
 */
class `CategoryListView$$State` : MvpViewState<CategoryListView>(), CategoryListView {

    inner class ShowLoadingCommand(val isShow: Boolean) :
        ViewCommand<CategoryListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoryListView) {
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

    inner class ShowLocationFarFromDeliveryWarningCommand(val isShow: Boolean) :
        ViewCommand<CategoryListView>("showLocationFarFromDeliveryWarning", SkipStrategy::class.java) {
        override fun apply(view: CategoryListView) {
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

    inner class ShowServerErrorCommand :
        ViewCommand<CategoryListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CategoryListView) {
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

    inner class ShowNetworkErrorCommand :
        ViewCommand<CategoryListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CategoryListView) {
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

    inner class ShowContentCommand(val categories: Categories) :
        ViewCommand<CategoryListView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CategoryListView) {
            view.showContent(categories)
        }
    }

    override fun showContent(categories: Categories) {
        val command = ShowContentCommand(categories)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showContent(categories) }
        viewCommands.afterApply(command)
    }
}
