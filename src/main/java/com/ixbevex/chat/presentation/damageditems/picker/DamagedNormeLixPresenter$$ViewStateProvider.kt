/*
 * Gives Moxy a new DamagedNormeLixView$$State whenever DamagedNormeLixPresenter needs its view
 * state.
 */
package com.ixbevex.chat.presentation.damageditems.picker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DamagedNormeLixPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DamagedNormeLixView$$State`()
    }
}
