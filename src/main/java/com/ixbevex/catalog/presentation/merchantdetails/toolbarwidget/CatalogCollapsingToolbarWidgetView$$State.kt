package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Moxy view state of [CatalogCollapsingToolbarWidgetView]: records each command in the queue by its strategy and forwards it to
 * every attached view, so a view that attaches later replays the recorded state.
 */
class `CatalogCollapsingToolbarWidgetView$$State` : MvpViewState<CatalogCollapsingToolbarWidgetView>(), CatalogCollapsingToolbarWidgetView {

    inner class SetFavoriteCommand(val isFavorite: Boolean) :
        ViewCommand<CatalogCollapsingToolbarWidgetView>("setFavorite", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CatalogCollapsingToolbarWidgetView) {
            view.setFavorite(isFavorite)
        }
    }

    override fun setFavorite(isFavorite: Boolean) {
        val command = SetFavoriteCommand(isFavorite)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setFavorite(isFavorite) }
        viewCommands.afterApply(command)
    }
}
