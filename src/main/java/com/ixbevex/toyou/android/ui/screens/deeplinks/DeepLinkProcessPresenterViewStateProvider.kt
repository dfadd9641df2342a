/*
 * Supplies a new DeepLinksView$$State as the Moxy view state for DeepLinkProcessPresenter.
 */
package com.ixbevex.toyou.android.ui.screens.deeplinks

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeepLinkProcessPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeepLinksView$$State`()
    }

}
