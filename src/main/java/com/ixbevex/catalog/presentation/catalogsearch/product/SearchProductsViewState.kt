/*
 * Implements SearchProductsView as a Moxy view state. Each call becomes a command that is queued
 * and then passed to every attached view, and queued commands are replayed to views that attach
 * later. Every command uses AddToEndSingleStrategy, so a newer command replaces the stored command
 * of the same class.
 */
package com.ixbevex.catalog.presentation.catalogsearch.product

import com.ixbevex.coreentity.entity.Product
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SearchProductsView$$State` : MvpViewState<SearchProductsView>(), SearchProductsView {

    override fun showContent(products: List<Product>, favoriteProductIds: Set<String>) {
        val command = ShowContentCommand(products, favoriteProductIds)
        // The command is stored first, so a result delivered while the screen is detached is not
        // lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showContent(products, favoriteProductIds)
        }

        viewCommands.afterApply(command)
    }

    /**
     * For example, showLoading(true) followed by showLoading(false) leaves only the false command
     * queued, so a reattached view ends with loading hidden.
     */
    override fun showLoading(isShow: Boolean) {
        val command = ShowLoadingCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoading(isShow)
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<SearchProductsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.showError()
        }
    }

    inner class ShowLoadingCommand(
        val isShow: Boolean
    ) : ViewCommand<SearchProductsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.showLoading(isShow)
        }
    }

    /**
     * Both collections are kept on the command so that replay passes the same products and
     * favorite ids that the original call received.
     */
    inner class ShowContentCommand(
        val products: List<Product>,
        val favoriteProductIds: Set<String>
    ) : ViewCommand<SearchProductsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchProductsView) {
            view.showContent(products, favoriteProductIds)
        }

    }
}
