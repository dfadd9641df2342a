package com.ixbevex.auth.impl.presentation.authflow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import authflowview.AuthFlowViewStateImpl

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `AuthFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state, so commands queued for one view state are not shared
     * with another.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AuthFlowViewStateImpl()
}
