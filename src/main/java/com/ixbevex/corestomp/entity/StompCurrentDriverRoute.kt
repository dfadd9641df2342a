/*
 * Moshi model of a current driver route: a required order ID, date and integer version, plus
 * directions that may be null.
 */
package com.ixbevex.corestomp.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StompCurrentDriverRoute(
    @Json(name = "orderId") val orderId: String,
    @Json(name = "routeDate") val routeDate: String,
    @Json(name = "routeVersion") val routeVersion: Int,
    @Json(name = "directions") val directions: StompDirections?,
)
