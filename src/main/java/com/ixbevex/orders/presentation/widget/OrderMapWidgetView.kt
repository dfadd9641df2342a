/*
 * Declares the map widget's view contract for Moxy, where each call's annotation decides whether
 * the call is replayed when a view re-attaches. Camera moves are skipped, and marker and route
 * calls keep only their latest call. The three driver-marker calls share one tag, so whichever of
 * them ran last is the only one kept.
 */
package com.ixbevex.orders.presentation.widget

import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.orders.presentation.history.OrderListItem
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@AddToEndSingle
interface OrderMapWidgetView: MvpView {

    @Skip
    fun moveCameraToPoint(point: LatLng, zoom: Float)

    @Skip
    fun moveCameraToBounds(bounds: LatLngBounds)

    fun showPickUpMarker(order: Order, pickUpEta: String)

    fun showDropOffMarker(orderItem: OrderListItem.OrderItem, dropOffEta: String)

    fun showDriverRoute(route: List<LatLng>)

    /**
     * Because of the shared tag, a hide after a show leaves only the hide queued.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "driversMarkers")
    fun showFreeDriversMarkers(locations: List<StompDriverLocation>)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "driversMarkers")
    fun showDriverMarker(location: StompDriverLocation)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "driversMarkers")
    fun hideDriversMarkers()
}
