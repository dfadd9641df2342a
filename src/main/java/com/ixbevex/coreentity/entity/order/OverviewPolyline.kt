/*
 * Wraps a single nullable encodedPath string read from the JSON key of the same name.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OverviewPolyline(
    @Json(name = "encodedPath") val encodedPath: String?
) : Serializable
