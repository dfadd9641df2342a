package com.ixbevex.chat.presentation.meltadex

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the MeltaDexView state as the view state this presenter dispatches through.
 */
class `MeltaDexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MeltaDexView$$State`()
}
