package com.ixbevex.chat.presentation.meltadex

import app.map.view.MapViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies MapViewState as the view state this presenter dispatches through.
 */
class `MeltaDexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MapViewState()
}
