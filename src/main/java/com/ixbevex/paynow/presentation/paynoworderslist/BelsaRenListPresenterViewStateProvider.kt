/*
 * Gives Moxy a new `BelsaRenListView$$State` each time it asks for the presenter's view state.
 */
package com.ixbevex.paynow.presentation.paynoworderslist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BelsaRenListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BelsaRenListView$$State`()
}
