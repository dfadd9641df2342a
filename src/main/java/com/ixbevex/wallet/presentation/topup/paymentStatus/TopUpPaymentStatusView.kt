/*
 * Declares the payment status screen calls; the two progress calls are tagged so only the latest
 * of them is kept for replay.
 */
package com.ixbevex.wallet.presentation.topup.paymentStatus

import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import com.ixbevex.wallet.entity.TopUpPaymentState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TopUpPaymentStatusView : MvpView {

    @AddToEndSingle
    fun showState(state: TopUpPaymentState)

    @AddToEndSingleTag
    fun showProgress()

    @AddToEndSingleTag
    fun hideProgress()
}
