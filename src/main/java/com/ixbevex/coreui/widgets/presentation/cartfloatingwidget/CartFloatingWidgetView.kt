/*
 * Declares the view contract that receives the cart item count.
 */
package com.ixbevex.coreui.widgets.presentation.cartfloatingwidget

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CartFloatingWidgetView : MvpView {

    @AddToEndSingle
    fun showCount(count: Int)
}
