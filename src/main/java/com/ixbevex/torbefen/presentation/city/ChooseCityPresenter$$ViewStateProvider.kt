/*
 * Supplies the view state for ChooseCityPresenter by returning a new ChooseCityViewState on each
 * getViewState call.
 */
package com.ixbevex.torbefen.presentation.city

import cityview.ChooseCityViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChooseCityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ChooseCityViewState()
    }
}
