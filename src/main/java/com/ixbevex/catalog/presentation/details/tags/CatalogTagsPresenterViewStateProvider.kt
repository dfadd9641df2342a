/*
 * Supplies Moxy with the view state for CatalogTagsPresenter, creating a new
 * MerchantTagsView$$State on each request.
 */
package com.ixbevex.catalog.presentation.details.tags

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CatalogTagsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MerchantTagsView$$State`()
    }
}
