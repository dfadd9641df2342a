/*
 * Declares the order history screen's calls. Progress is never replayed, while the list, the empty
 * state and both errors are tagged so that one replaces another.
 */
package com.ixbevex.orders.presentation.history

import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface OrderListView : MvpView {

    @Skip
    fun showFullScreenProgress()

    @AddToEndSingleTag
    fun showItems(items: List<OrderListItem>)

    @AddToEndSingleTag
    fun showNoOrdersState()

    @AddToEndSingleTag
    fun showNetworkError()

    @AddToEndSingleTag
    fun showServerError()
}
