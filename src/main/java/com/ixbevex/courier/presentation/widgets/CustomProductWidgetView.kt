/*
 * Declares a widget view that receives its whole state through one render call, keeping only the
 * latest call.
 */
package com.ixbevex.courier.presentation.widgets

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CustomProductWidgetView: MvpView {
    @AddToEndSingle
    fun render(uiState: CustomProductWidgetState)
}
