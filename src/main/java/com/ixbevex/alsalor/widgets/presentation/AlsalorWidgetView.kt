/*
 * Moxy view contract; each new widget state replaces the previous one.
 */
package com.ixbevex.alsalor.widgets.presentation

import moxy.MvpView
import moxy.viewstate.strategy.alias.SingleState

interface AlsalorWidgetView : MvpView {

    @SingleState
    fun setWidgetState(newState: AlsalorWidgetState)

}
