/*
 * Holds an optional colour identifier, display name and RGB code string, each defaulting to null
 * when absent.
 */
package com.ixbevex.coreentity.entity.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VehicleColor(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "rgbCode") val rgbCode: String? = null,
) : Serializable
