/*
 * Maps steps between this model and the coreentity model, copying coordinates between LatLng
 * (latitude, longitude) and OrderLocation (lat, lng).
 */
@file:JvmName("DirectionsStepKt")

package com.ixbevex.toyou.android.model.client.route

import com.ixbevex.coreentity.entity.geo.OrderLocation
import com.ixbevex.universalmap.entity.LatLng

fun com.ixbevex.coreentity.entity.order.DirectionsStep.toOld(): DirectionsStep {
    return DirectionsStep(
        LatLng(endLocation.lat, endLocation.lng),
        polyline?.encodedPath?.let { OverviewPolyline(it) },
        LatLng(startLocation.lat, startLocation.lng)
    )
}

fun DirectionsStep.toNew(): com.ixbevex.coreentity.entity.order.DirectionsStep {
    return com.ixbevex.coreentity.entity.order.DirectionsStep(
        OrderLocation(endLocation.latitude, endLocation.longitude),
        polyline?.encodedPath?.let { com.ixbevex.coreentity.entity.order.OverviewPolyline(it) },
        OrderLocation(startLocation.latitude, startLocation.longitude)
    )
}
