/*
 * Forwards ProductMessageView calls to attached views and records each call as a command in
 * viewCommands. Both commands use AddToEndSingleStrategy, so a newly attached view receives only
 * the latest showProducts lists and the latest clearSelection, in the order they were last issued.
 */
package com.ixbevex.chat.presentation.newmessage

import com.ixbevex.chat.entity.content.ProductContent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ProductMessageView$$State` : MvpViewState<ProductMessageView>(), ProductMessageView {

    override fun showProducts(cart: List<ProductContent>, favorites: List<ProductContent>) {
        val command = ShowProductsCommand(cart, favorites)
        // Queued before the view check so the lists survive when no view is attached. The command
        // holds references to the passed lists, not copies of them.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showProducts(cart, favorites)
        }

        viewCommands.afterApply(command)
    }


    inner class ShowProductsCommand(

            @JvmField val cart: List<ProductContent>,
            @JvmField val favorites: List<ProductContent>

    ) : ViewCommand<ProductMessageView>("showProducts", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductMessageView) {
            view.showProducts(cart, favorites)
        }
    }

    override fun clearSelection() {
        val command = ClearSelectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.clearSelection()
        }

        viewCommands.afterApply(command)
    }


    inner class ClearSelectionCommand : ViewCommand<ProductMessageView>("clearSelection", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductMessageView) {
            view.clearSelection()
        }
    }

}
