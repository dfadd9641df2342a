package com.ixbevex.acceptorder.presentation.acceptordercheckout

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy's generated provider, which stood nowhere: the presenter's view state is the `AcceptOrderCheckoutView$$State` beside it.
 */
class `AcceptOrderCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AcceptOrderCheckoutView$$State`()
}
