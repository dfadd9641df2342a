/*
 * Defines the MVP view for the order list: its methods default to AddToEndSingle replay, while the
 * courier receipt dialog uses OneExecution so it fires once.
 */
package com.ixbevex.paynow.presentation.paynoworderslist

import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface BelsaRenListView : MvpView {
    fun showData(orders: List<PayNowOrderInfo>, selectedOrder: PayNowOrderInfo?)
    fun showLoading()
    fun hideLoading()

    @OneExecution
    fun showCourierReceiptDialog()
}
