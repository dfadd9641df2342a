package com.ixbevex.paymenttabby.presentation.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new `TabbyInfoView$$State` for this presenter.
 */
open class `TabbyInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TabbyInfoView$$State`()
}
