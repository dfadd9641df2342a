/*
 * Copies both distance fields one to one between this model and the coreentity model, in both
 * directions.
 */
@file:JvmName("DistanceKt")

package com.ixbevex.toyou.android.model.client.route

fun com.ixbevex.coreentity.entity.order.Distance.toOld(): Distance {
    return Distance(humanReadable = humanReadable, inMeters = inMeters)
}

fun Distance.toNew(): com.ixbevex.coreentity.entity.order.Distance {
    return com.ixbevex.coreentity.entity.order.Distance(humanReadable = humanReadable, inMeters = inMeters)
}
