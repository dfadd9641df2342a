/*
 * Supplies the view state for AllowContactPresenter by returning a new AllowContactView$$State on
 * each getViewState call.
 */
package com.ixbevex.contactlist.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AllowContactPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AllowContactView$$State`()
    }
}
