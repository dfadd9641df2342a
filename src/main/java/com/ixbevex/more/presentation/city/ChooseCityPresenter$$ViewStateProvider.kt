/*
 * Supplies Moxy with a new ChooseCityView$$State as the view state for ChooseCityPresenter.
 */
package com.ixbevex.more.presentation.city

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChooseCityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChooseCityView$$State`()
}
