package app.checkout.util2

import com.ixbevex.coreentity.entity.order.DirectionsLegKind as LegKind
import com.ixbevex.coreentity.entity.order.DirectionsLeg
import com.ixbevex.coreentity.entity.order.DirectionsRoute

/**
 * Sum of all drop-off leg durations.
 */
fun getDropoffDuration(routes: List<DirectionsRoute>): Long? =
    routes.sumLegDurations(LegKind.TO_DROPOFF)

/**
 * Sums the ETAs of all legs across all routes that match the given [legKind],
 * or returns null when no route has a matching leg.
 */
private fun List<DirectionsRoute>.sumLegDurations(legKind: LegKind): Long? =
    mapNotNull { route ->
        route.legs.sumLegDurationsOfKind(legKind)
    }.let { durations -> if (durations.isEmpty()) null else durations.sum() }

/**
 * Filters legs by [legKind] and non-null, positive ETA, then sums their ETAs.
 */
fun List<DirectionsLeg>.sumLegDurationsOfKind(legKind: LegKind): Long? =
    filter { leg -> (leg.eta ?: 0L) > 0L && leg.kind == legKind }
        .fold(null as Long?) { total, leg ->
            val eta = leg.eta
            // The first matching leg seeds the total; the null branch cannot be reached after the
            // filter but keeps the fold typed as nullable.
            when {
                total == null -> eta
                eta == null -> total
                else -> total + eta
            }
        }

/**
 * Sum of all pickup leg durations.
 */
fun getPickupDuration(routes: List<DirectionsRoute>): Long? {
    // Null means no route had a positive-ETA pickup leg, which differs from a total of 0.
    return routes.sumLegDurations(LegKind.TO_PICKUP)
}
