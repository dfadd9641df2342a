/*
 * Supplies Moxy with a new TaldeMexView$$State each time it asks for this presenter's view state.
 */
package com.ixbevex.toyou.android.app.presentation.catalog.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TaldeMexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TaldeMexView$$State`()
    }
}
