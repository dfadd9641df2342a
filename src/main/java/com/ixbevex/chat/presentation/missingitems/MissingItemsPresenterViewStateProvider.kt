package com.ixbevex.chat.presentation.missingitems

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays MissingItemsDialogView commands to a reattached dialog.
 */
class `MissingItemsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MissingItemsDialogView$$State`()
    }
}
