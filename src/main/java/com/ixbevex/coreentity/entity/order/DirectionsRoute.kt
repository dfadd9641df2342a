/*
 * Holds one route as a list of legs plus an optional overview polyline, serializable and mapped to
 * JSON by Moshi.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DirectionsRoute(
    @Json(name = "legs") val legs: List<DirectionsLeg>,
    @Json(name = "overviewPolyline") val overviewPolyline: OverviewPolyline?
) : Serializable
