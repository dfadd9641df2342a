/*
 * Contract through which a presenter sets the favorite mark on the merchant-details toolbar
 * widget.
 */
package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CatalogCollapsingToolbarWidgetView : MvpView {

    @AddToEndSingle
    fun setFavorite(isFavorite: Boolean)

}
