/*
 * Supplies the widget presenter's view state by returning a new AlsalorWidgetView$$State on every
 * call.
 */
package com.ixbevex.alsalor.widgets.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AlsalorWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AlsalorWidgetView$$State`()
    }
}
