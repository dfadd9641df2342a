/*
 * Moshi model of directions: a required, non-null list of DirectionsRoute values.
 */
package com.ixbevex.corestomp.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.DirectionsRoute

@JsonClass(generateAdapter = true)
data class StompDirections(
    @Json(name = "routes") val routes: List<DirectionsRoute>,
)
