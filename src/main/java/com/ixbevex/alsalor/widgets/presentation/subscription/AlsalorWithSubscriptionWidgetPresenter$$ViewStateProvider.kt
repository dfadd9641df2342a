package com.ixbevex.alsalor.widgets.presentation.subscription

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
internal open class `AlsalorWithSubscriptionWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state, so commands are not shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView?> = `AlsalorWithSubscriptionWidgetView$$State`()
}
