/*
 * Maps leg kinds one to one between DirectionsLegKind and the NewDirectionsLegKind alias, in both
 * directions.
 */
@file:JvmName("DirectionsLegKindKt")

package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.DirectionsLegKind as NewDirectionsLegKind

/**
 * Each when lists every constant with no else branch, so a constant added to either enum fails to
 * compile until it is mapped here.
 */
fun NewDirectionsLegKind.toOld(): DirectionsLegKind = when (this) {
    NewDirectionsLegKind.TO_PICKUP -> DirectionsLegKind.TO_PICKUP
    NewDirectionsLegKind.TO_DROPOFF -> DirectionsLegKind.TO_DROPOFF
}

fun DirectionsLegKind.toNew(): NewDirectionsLegKind = when (this) {
    DirectionsLegKind.TO_PICKUP -> NewDirectionsLegKind.TO_PICKUP
    DirectionsLegKind.TO_DROPOFF -> NewDirectionsLegKind.TO_DROPOFF
}
