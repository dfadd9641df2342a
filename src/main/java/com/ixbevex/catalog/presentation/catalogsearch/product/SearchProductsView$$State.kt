package com.ixbevex.catalog.presentation.catalogsearch.product

import com.ixbevex.coreentity.entity.Product
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Moxy view state of [SearchProductsView]: records each command in the queue by its strategy and forwards it to
 * every attached view, so a view that attaches later replays the recorded state.
 */
class `SearchProductsView$$State` : MvpViewState<SearchProductsView>(), SearchProductsView {

    inner class ShowContentCommand(val products: List<Product>, val favoriteProductIds: Set<String>) :
        ViewCommand<SearchProductsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.showContent(products, favoriteProductIds)
        }
    }

    override fun showContent(products: List<Product>, favoriteProductIds: Set<String>) {
        val command = ShowContentCommand(products, favoriteProductIds)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showContent(products, favoriteProductIds) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val isShow: Boolean) :
        ViewCommand<SearchProductsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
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
        ViewCommand<SearchProductsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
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
