/*
 * Holds one directions leg. Distance, duration, a forecast flag, a kind and the ordered steps are
 * required, while the start and end addresses, the start and end locations, and eta may be null.
 * Moshi maps it by the annotated keys, and Java serialization of a leg also needs every field
 * value to be serializable.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.geo.OrderLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
@JsonClass(generateAdapter = true)
data class DirectionsLeg(
    @Json(name = "distance", ignore = false)
    val distance: Distance,
    @Json(name = "duration", ignore = false)
    val duration: Duration,
    @Json(name = "endAddress", ignore = false)
    val endAddress: String?,
    @Json(name = "endLocation", ignore = false)
    val endLocation: OrderLocation?,
    @Json(name = "eta", ignore = false)
    val eta: Long?,
    @Json(name = "forecast", ignore = false)
    val forecast: Boolean,
    @Json(name = "kind", ignore = false)
    val kind: DirectionsLegKind,
    @Json(name = "startAddress", ignore = false)
    val startAddress: String?,
    @Json(name = "startLocation", ignore = false)
    val startLocation: OrderLocation?,
    @Json(name = "steps", ignore = false)
    val steps: List<DirectionsStep>
) : Serializable
