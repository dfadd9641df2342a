/*
 * Converts a route leg between this module's DirectionsLeg and the core entity of the same name.
 * Distance, duration, kind and each step are converted by their own toNew or toOld, while the
 * start and end points are rebuilt field by field between LatLng and OrderLocation.
 */
package com.ixbevex.toyou.android.model.client.route

import com.ixbevex.coreentity.entity.geo.OrderLocation
import com.ixbevex.toyou.android.model.client.order.toNew
import com.ixbevex.toyou.android.model.client.order.toOld
import com.ixbevex.universalmap.entity.LatLng

/**
 * eta widens from Int to Long here, so this direction cannot lose its value.
 */
fun DirectionsLeg.toNew(): com.ixbevex.coreentity.entity.order.DirectionsLeg {
    return com.ixbevex.coreentity.entity.order.DirectionsLeg(
        distance = this.distance.toNew(),
        duration = this.duration.toNew(),
        endAddress = this.endAddress,
        endLocation = OrderLocation(
            lat = this.endLocation.latitude,
            lng = this.endLocation.longitude
        ),
        eta = this.eta.toLong(),
        forecast = this.forecast,
        kind = this.kind.toNew(),
        startAddress = this.startAddress,
        startLocation = OrderLocation(
            lat = this.startLocation.latitude,
            lng = this.startLocation.longitude
        ),
        steps = steps.map { it.toNew() }
    )
}

/**
 * In the reverse direction, a null endLocation or startLocation throws, and a null eta becomes 0.
 * An eta beyond Int range is truncated by toInt, for example 4294967306 becomes 10.
 */
fun com.ixbevex.coreentity.entity.order.DirectionsLeg.toOld(): DirectionsLeg {
    return DirectionsLeg(
        distance = this.distance.toOld(),
        duration = this.duration.toOld(),
        endAddress = this.endAddress,
        endLocation = LatLng(
            this.endLocation!!.lat,
            this.endLocation!!.lng
        ),
        eta = (this.eta ?: 0).toInt(),
        forecast = this.forecast,
        kind = this.kind.toOld(),
        startAddress = this.startAddress,
        startLocation = LatLng(
            this.startLocation!!.lat,
            this.startLocation!!.lng
        ),
        steps = this.steps.map { it.toOld() }
    )
}
