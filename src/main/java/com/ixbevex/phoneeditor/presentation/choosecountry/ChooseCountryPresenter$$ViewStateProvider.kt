/*
 * Gives Moxy a new ChooseCountryView$$State as the view state for ChooseCountryPresenter.
 */
package com.ixbevex.phoneeditor.presentation.choosecountry

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChooseCountryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChooseCountryView$$State`()
    }
}
