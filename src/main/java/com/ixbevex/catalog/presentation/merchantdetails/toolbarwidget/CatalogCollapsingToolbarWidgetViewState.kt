/*
 * Queues each setFavorite call as a command and forwards it to attached views, replaying it to
 * views that attach later.
 */
package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CatalogCollapsingToolbarWidgetView$$State` : MvpViewState<CatalogCollapsingToolbarWidgetView>(),
    CatalogCollapsingToolbarWidgetView {

    override fun setFavorite(isFavorite: Boolean) {
        val command = SetFavoriteCommand(isFavorite)
        // The strategy drops any earlier setFavorite command first. After setFavorite(true) then
        // setFavorite(false) with no view attached, a newly attached view receives only false.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.setFavorite(isFavorite)
        }
        viewCommands.afterApply(command)
    }

    inner class SetFavoriteCommand(val isFavorite: Boolean) :
        ViewCommand<CatalogCollapsingToolbarWidgetView>(
            "setFavorite",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CatalogCollapsingToolbarWidgetView) {
            view.setFavorite(isFavorite)
        }
    }
}
