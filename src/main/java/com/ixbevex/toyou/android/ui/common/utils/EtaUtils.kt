/*
 * Reads pickup and drop-off ETAs in seconds from the legs of directions routes and formats them
 * through DateTimeUtils. The legs of all routes are flattened in list order, so the first usable
 * leg of the earliest route wins.
 */
package com.ixbevex.toyou.android.ui.common.utils

import com.ixbevex.toyou.android.model.client.order.DirectionsLegKind
import com.ixbevex.toyou.android.model.client.route.DirectionsRoute

object EtaUtils {

    /**
     * Берем eta (в секундах) из первого сегмента TO_PICKUP
     */
    fun extractPickUpEtaFromRouteSec(routes: List<DirectionsRoute>): Int? {
        val allDirections = routes.flatMap { directionsRoute -> directionsRoute.legs }
        return allDirections.firstOrNull {
            // A leg whose eta is -1 is skipped. The result is null when no leg of this kind has
            // another value, which includes an empty route list.
            it.eta != -1 && it.kind == DirectionsLegKind.TO_PICKUP
        }?.eta
    }

    fun extractDropOffEtaFromRouteSec(routes: List<DirectionsRoute>): Int? {
        val allDirections = routes.flatMap { directionsRoute -> directionsRoute.legs }
        return allDirections.firstOrNull {
            it.eta != -1 && it.kind == DirectionsLegKind.TO_DROPOFF
        }?.eta
    }

    fun formatEta(etaSec: Int): String {
        return DateTimeUtils.formatEstimatedTime(etaSec)
    }

}
