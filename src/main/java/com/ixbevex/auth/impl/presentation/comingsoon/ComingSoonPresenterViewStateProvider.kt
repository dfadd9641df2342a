package com.ixbevex.auth.impl.presentation.comingsoon

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import comingsoonview.ComingSoonViewStateImpl

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `ComingSoonPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state, so commands queued for one view state are not shared
     * with another.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ComingSoonViewStateImpl()
}
