/*
 * Supplies Moxy with a new CountViewState as the view state of CartWidgetPresenter, through which
 * its showCount commands reach the widget.
 */
package com.ixbevex.coreui.widgets.presentation.cartwidget

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.CountViewState

class `CartWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CountViewState()
    }

}
