/*
 * Moxy view contract whose only command keeps just its latest call for restoring on reattach.
 */
package com.ixbevex.alsalor.widgets.presentation.subscription

import moxy.MvpView
import moxy.viewstate.strategy.alias.SingleState

interface AlsalorWithSubscriptionWidgetView : MvpView {
    @SingleState
    fun setWidgetState(newState: AlsalorWithSubscriptionWidgetState)
}
