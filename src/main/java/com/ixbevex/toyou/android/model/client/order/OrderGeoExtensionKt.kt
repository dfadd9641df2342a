/*
 * Works out what the map should show for an order: either a single center point, or a box spanning
 * two points plus its center. calculateMapBounds chooses the points from the order's stage. The
 * branches are checked in a fixed order and the first match wins. Two-point cases go to
 * calculateBounds, which builds LatLngBounds from them. The function returns null whenever the
 * chosen branch lacks the points it needs.
 */
@file:JvmName("OrderGeoExtensionKt")

package com.ixbevex.toyou.android.model.client.order

import android.content.Context
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds

fun Order.calculateMapBounds(context: Context, userId: String?): OrderStatusBounds? {
    var orderMapBounds: OrderStatusBounds? = null

    // On a surprise order, anyone other than the creator sees only the drop-off as the center, so
    // the pickup and the driver are not framed together.
    if (OrderUtils.isOnTheWayToPickUp(this) && surprise
        && userId != creator.id
    ) {
        val destinationLocation = dropOff?.address?.geoPoint

        if (destinationLocation != null) {
            orderMapBounds = OrderStatusBounds(center = destinationLocation)
        }
    } else if (OrderUtils.isOnTheWayToPickUp(this)) {
        val sourceLocation = pickUp?.address?.geoPoint
        val destinationLocation =
            driver?.location?.let { LatLng(it.lat, it.lon) }

        if (sourceLocation != null && destinationLocation != null) {
            orderMapBounds = calculateBounds(context, sourceLocation, destinationLocation)
        }
    } else if (
        OrderUtils.isOnTheWayToDropOff(this) && dropOff?.address?.geoPoint != null
    ) {
        val sourceLocation = dropOff?.address?.geoPoint ?: return null
        // Without a driver location the function returns null at once, and the later branches are
        // not tried.
        val destinationLocation = driver?.location?.let { LatLng(it.lat, it.lon) } ?: return null
        orderMapBounds = calculateBounds(context, sourceLocation, destinationLocation)
    } else if (
        OrderUtils.isOnTheWayToDropOff(this) && kind == OrderKind.SERVICE_TAXI
    ) {
        val location = driver?.location?.let { LatLng(it.lat, it.lon) }

        if (location != null) {
            orderMapBounds = OrderStatusBounds(center = location)
        }
    } else if (OrderUtils.isCompleted(this)) {
        val location = dropOff?.address?.geoPoint ?: pickUp?.address?.geoPoint

        if (location != null) {
            orderMapBounds = OrderStatusBounds(center = location)
        }
    } else {
        // Fallback: frame pickup and drop-off together, or center on whichever of the two exists.
        val sourceLocation = pickUp?.address?.geoPoint
        val destinationLocation = dropOff?.address?.geoPoint

        if (destinationLocation != null && sourceLocation != null) {
            orderMapBounds = calculateBounds(context, sourceLocation, destinationLocation)
        } else {
            if (sourceLocation != null) {
                orderMapBounds = OrderStatusBounds(
                    center = sourceLocation
                )
            } else if (destinationLocation != null) {
                orderMapBounds = OrderStatusBounds(
                    center = destinationLocation
                )
            }
        }
    }

    return orderMapBounds
}

private fun calculateBounds(
    context: Context,
    point1: LatLng,
    point2: LatLng
): OrderStatusBounds {
    val mapOrderBound = LatLngBounds.Builder()
        .include(point1)
        .include(point2)
        .build()

    val center = mapOrderBound.center()

    return OrderStatusBounds(
        mapOrderBound,
        center
    )
}
