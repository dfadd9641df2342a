/*
 * Gives the presenter's view a new MaxLevelUiViewState each time getViewState is called.
 */
package com.ixbevex.product.digitalproductdetails.presentation

import view.MaxLevelUiViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DigitalProductDetailsPresenter$$ViewStateProvider` : ViewStateProvider(){

    override fun getViewState(): MvpViewState<out MvpView> = MaxLevelUiViewState()
}
