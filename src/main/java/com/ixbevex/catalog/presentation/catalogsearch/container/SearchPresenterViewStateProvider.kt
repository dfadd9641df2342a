package com.ixbevex.catalog.presentation.catalogsearch.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy's generated provider, which stood nowhere: the presenter's view state is the `SearchView$$State` beside it.
 */
class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SearchView$$State`()
}
