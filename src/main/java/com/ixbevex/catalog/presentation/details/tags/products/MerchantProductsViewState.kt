/*
 * Queues each MerchantProductsView call as a command and forwards it to the attached views. All
 * four methods follow the same sequence: beforeApply, the attached-view check, forwarding, then
 * afterApply. The loading, data and retry commands share the "content" tag, so the queue holds at
 * most one of them, and a view attaching later sees only the latest. The add-to-cart prompt uses
 * the skip strategy and is never stored.
 */
package com.ixbevex.catalog.presentation.details.tags.products

import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.locale.Language
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class `MerchantProductsView$$State` : MvpViewState<MerchantProductsView>(), MerchantProductsView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands
            .beforeApply(command)

        // Returning here keeps the queued loading command for the next view that attaches.
        if (hasNotView())
            return

        views
            .forEach { it.showLoading() }

        viewCommands
            .afterApply(command)
    }

    /**
     * The command keeps the passed list and set until another "content" command evicts it from the
     * queue.
     */
    override fun showData(products: List<Product>, favoriteProductsIds: Set<String>) {
        val command = ShowDataCommand(products, favoriteProductsIds)
        viewCommands
            .beforeApply(command)

        if (hasNotView())
            return

        views
            .forEach { it.showData(products, favoriteProductsIds) }

        viewCommands
            .afterApply(command)
    }

    override fun showRetry() {
        val command = ShowRetryCommand()
        viewCommands
            .beforeApply(command)

        if (hasNotView())
            return

        views
            .forEach { it.showRetry() }

        viewCommands
            .afterApply(command)
    }

    override fun showAddToCartWithOptions(
        product: Product,
        options: Set<CartItemOptionValue>,
        language: Language,
        analyticsSource: ProductAddedToCartSource
    ) {
        // Under the skip strategy, beforeApply leaves the queue untouched, so if no view is
        // attached at this point the prompt is lost rather than shown later.
        val command = ShowAddToCartWithOptionsCommand(product, options, language, analyticsSource)
        viewCommands
            .beforeApply(command)

        if (hasNotView())
            return

        views
            .forEach {
                it.showAddToCartWithOptions(product, options, language, analyticsSource)
            }

        viewCommands
            .afterApply(command)
    }

    inner class ShowLoadingCommand :
        ViewCommand<MerchantProductsView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantProductsView) {
            view.showLoading()
        }
    }

    /**
     * For example, showLoading, then showData, then showRetry leaves only ShowRetryCommand in the
     * queue.
     */
    inner class ShowDataCommand(
        @JvmField val products: List<Product>,
        @JvmField val favoriteProductsIds: Set<String>
    ) : ViewCommand<MerchantProductsView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantProductsView) {
            view.showData(products, favoriteProductsIds)
        }
    }

    inner class ShowRetryCommand :
        ViewCommand<MerchantProductsView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantProductsView) {
            view.showRetry()
        }
    }

    /**
     * This command holds the arguments only for the direct call above; the skip strategy never
     * puts it in the queue.
     */
    inner class ShowAddToCartWithOptionsCommand(
        @JvmField val product: Product,
        @JvmField val options: Set<CartItemOptionValue>,
        @JvmField val language: Language,
        @JvmField val analyticsSource: ProductAddedToCartSource
    ) : ViewCommand<MerchantProductsView>("showAddToCartWithOptions", SkipStrategy::class.java) {
        override fun apply(view: MerchantProductsView) {
            view.showAddToCartWithOptions(product, options, language, analyticsSource)
        }
    }
}
