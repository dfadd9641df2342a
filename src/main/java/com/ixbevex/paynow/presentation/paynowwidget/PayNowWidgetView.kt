/*
 * Declares a view that renders a single PayNowState, replaying only the most recent one.
 */
package com.ixbevex.paynow.presentation.paynowwidget

import com.ixbevex.paynow.entity.PayNowState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface PayNowWidgetView : MvpView {
    @AddToEndSingle
    fun showState(state: PayNowState)
}
