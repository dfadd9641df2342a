/*
 * Declares the view contract through which the cart widget receives its item count.
 */
package com.ixbevex.coreui.widgets.presentation.cartwidget

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CartWidgetView : MvpView {

    @AddToEndSingle
    fun showCount(count: Int)
}
