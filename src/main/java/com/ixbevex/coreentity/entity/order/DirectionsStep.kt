/*
 * Holds one route step with required start and end locations and an optional polyline,
 * serializable and mapped to JSON by Moshi.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.geo.OrderLocation
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DirectionsStep(
  @Json(name = "endLocation")
  val endLocation: OrderLocation,
  @Json(name = "polyline")
  val polyline: OverviewPolyline?,
  @Json(name = "startLocation")
  val startLocation: OrderLocation
) : Serializable
