/*
 * Declares the screen's only view operation, rendering one complete SelectPaymentState.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView

interface SelectPaymentView : MvpView {

    @AddToEndSingleTag
    fun render(state: SelectPaymentState)
}
