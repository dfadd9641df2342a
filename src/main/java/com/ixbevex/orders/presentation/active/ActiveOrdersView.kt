/*
 * Declares the commands a presenter sends to the active-orders screen; each annotation picks how
 * the view state keeps a command for views that attach later.
 */
package com.ixbevex.orders.presentation.active

import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface ActiveOrdersView: MvpView {
    /**
     * Skip commands reach only views attached at call time and are never replayed.
     */
    @Skip
    fun showProgressIndicator(isShow: Boolean)
    @Skip
    fun showFullScreenProgress()
    @AddToEndSingleTag
    fun showItems(items: List<ActiveOrdersItem.OrderItem>, timeCorrectionSec: Long)
    @AddToEndSingleTag
    fun showNoOrdersState()
    @AddToEndSingleTag
    fun showNetworkError()
    @AddToEndSingleTag
    fun showServerError()
    @Skip
    fun onOrderUpdated(newOrderItem: ActiveOrdersItem.OrderItem)
    @AddToEndSingle
    fun setHistoryButtonVisibility(hasHistory: Boolean)
}
