package com.ixbevex.courier.presentation.widgets

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * The $$ name is the lookup name for this presenter's view state provider; it supplies a
 * CustomProductWidgetView$$State.
 */
class `CustomProductWidgetPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CustomProductWidgetView$$State`()
}
