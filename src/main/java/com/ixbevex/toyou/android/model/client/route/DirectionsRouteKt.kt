/*
 * Converts routes between this Parcelable model and the coreentity model in both directions,
 * converting each leg with its own mapper. An overview whose encoded path is null becomes a null
 * overview.
 */
@file:JvmName("DirectionsRouteKt")

package com.ixbevex.toyou.android.model.client.route

fun com.ixbevex.coreentity.entity.order.DirectionsRoute.toOld(): DirectionsRoute {
    return DirectionsRoute(
        this.legs.map { it.toOld() },
        this.overviewPolyline?.encodedPath?.let { OverviewPolyline(it) }
    )
}

fun DirectionsRoute.toNew(): com.ixbevex.coreentity.entity.order.DirectionsRoute {
    return com.ixbevex.coreentity.entity.order.DirectionsRoute(
        this.legs.map { it.toNew() },
        this.overviewPolyline?.encodedPath?.let { com.ixbevex.coreentity.entity.order.OverviewPolyline(it) }
    )
}
