package com.ixbevex.courier.presentation.productlist.customproductlist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * The $$ name is the lookup name for this presenter's view state provider; it supplies a
 * CustomProductListView$$State.
 */
class `CustomProductListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CustomProductListView$$State`()
}
