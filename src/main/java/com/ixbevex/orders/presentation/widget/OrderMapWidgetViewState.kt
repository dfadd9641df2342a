/*
 * Implements the map widget view as a Moxy view state that forwards calls to attached views and
 * also records them for replay. Each interface method wraps its arguments in a matching command
 * and lets the command queue apply that command's strategy. If a view is attached, it then
 * delivers the call to every attached view and reports the delivery back to the queue. The command
 * classes hold the arguments and replay the call through apply. The tag and strategy each one
 * passes must match the interface annotations, or replay will not behave as declared.
 */
package com.ixbevex.orders.presentation.widget

import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.orders.presentation.history.OrderListItem
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OrderMapWidgetView$$State`: MvpViewState<OrderMapWidgetView>(), OrderMapWidgetView {

    override fun showPickUpMarker(order: Order, pickUpEta: String) {
        val command = ShowPickUpMarkerCommand(order, pickUpEta)
        // The command is queued before the view check, so a call made while no view is attached is
        // still replayed once one attaches, unless its strategy keeps nothing.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, and afterApply is never run for this
        // command.
        if (hasNotView()) return

        views.forEach { view -> view.showPickUpMarker(order, pickUpEta) }

        // Runs only after delivery, so the strategy can adjust the queue once the views have the
        // call.
        viewCommands.afterApply(command)
    }

    override fun showDropOffMarker(orderItem: OrderListItem.OrderItem, dropOffEta: String) {
        val command = ShowDropOffMarkerCommand(orderItem, dropOffEta)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showDropOffMarker(orderItem, dropOffEta) }

        viewCommands.afterApply(command)
    }

    override fun showDriverRoute(route: List<LatLng>) {
        val command = ShowDriverRouteCommand(route)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showDriverRoute(route) }

        viewCommands.afterApply(command)
    }

    override fun showFreeDriversMarkers(locations: List<StompDriverLocation>) {
        val command = ShowFreeDriversMarkersCommand(locations)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showFreeDriversMarkers(locations) }

        viewCommands.afterApply(command)
    }

    override fun showDriverMarker(location: StompDriverLocation) {
        val command = ShowDriverMarkerCommand(location)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showDriverMarker(location) }

        viewCommands.afterApply(command)
    }

    override fun hideDriversMarkers() {
        // Shares the driversMarkers tag with the two show commands, so queuing it drops any show
        // command still waiting for replay.
        val command = HideDriversMarkersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideDriversMarkers() }

        viewCommands.afterApply(command)
    }

    override fun moveCameraToBounds(bounds: LatLngBounds) {
        val command = MoveCameraToBoundsCommand(bounds)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.moveCameraToBounds(bounds) }

        viewCommands.afterApply(command)
    }

    override fun moveCameraToPoint(point: LatLng, zoom: Float) {
        val command = MoveCameraToPointCommand(point, zoom)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.moveCameraToPoint(point, zoom) }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps no copy, so a camera move issued while no view is attached is never
     * replayed to a view that attaches later.
     */
    inner class MoveCameraToPointCommand internal constructor(
        val point: LatLng,
        val zoom: Float
    ): ViewCommand<OrderMapWidgetView>("moveCameraToPoint", SkipStrategy::class.java) {

        override fun apply(view: OrderMapWidgetView) {
            view.moveCameraToPoint(point, zoom)
        }
    }

    inner class MoveCameraToBoundsCommand internal constructor(
        val bounds: LatLngBounds
    ): ViewCommand<OrderMapWidgetView>("moveCameraToBounds", SkipStrategy::class.java) {

        override fun apply(view: OrderMapWidgetView) {
            view.moveCameraToBounds(bounds)
        }
    }

    inner class HideDriversMarkersCommand internal constructor(): ViewCommand<OrderMapWidgetView>("driversMarkers", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderMapWidgetView) {
            view.hideDriversMarkers()
        }
    }

    /**
     * Replays a single driver's location; because of the shared tag, it never sits in the queue
     * alongside a free-drivers or hide command.
     */
    inner class ShowDriverMarkerCommand internal constructor(
        val location: StompDriverLocation
    ): ViewCommand<OrderMapWidgetView>("driversMarkers", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderMapWidgetView) {
            view.showDriverMarker(location)
        }
    }

    inner class ShowFreeDriversMarkersCommand internal constructor(
        val locations: List<StompDriverLocation>
    ): ViewCommand<OrderMapWidgetView>("driversMarkers", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OrderMapWidgetView) {
            view.showFreeDriversMarkers(locations)
        }
    }

    /**
     * The first argument is the tag; with AddToEndSingleStrategy, a newer route command replaces
     * the older one in the queue.
     */
    inner class ShowDriverRouteCommand internal constructor(
        val route: List<LatLng>
    ): ViewCommand<OrderMapWidgetView>("showDriverRoute", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OrderMapWidgetView) {
            view.showDriverRoute(route)
        }
    }

    inner class ShowDropOffMarkerCommand internal constructor(
        val orderItem: OrderListItem.OrderItem,
        val dropOffEta: String
    ): ViewCommand<OrderMapWidgetView>("showDropOffMarker", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderMapWidgetView) {
            view.showDropOffMarker(orderItem, dropOffEta)
        }
    }

    /**
     * Holds the order and ETA text passed to the last call, so replay shows those values rather
     * than anything newer.
     */
    inner class ShowPickUpMarkerCommand internal constructor(
        val order: Order,
        val pickUpEta: String
    ): ViewCommand<OrderMapWidgetView>("showPickUpMarker", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OrderMapWidgetView) {
            view.showPickUpMarker(order, pickUpEta)
        }
    }
}
