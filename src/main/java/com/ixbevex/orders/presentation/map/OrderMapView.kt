/*
 * Moxy view contract for the order map; the latest map update is replayed to reattached views,
 * camera resets never are.
 */
package com.ixbevex.orders.presentation.map

import com.ixbevex.coreentity.entity.order.Order
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface OrderMapView : MvpView {
    @AddToEndSingle
    fun updateMap(order: Order)
    @Skip
    fun moveCameraToDefaultPosition()
}
