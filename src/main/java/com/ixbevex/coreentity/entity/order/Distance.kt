/*
 * Holds a distance as whole meters plus an optional human-readable label, serializable and mapped
 * to JSON by Moshi.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Distance(
  @Json(name = "humanReadable")
  val humanReadable: String?,
  @Json(name = "inMeters")
  val inMeters: Int
) : Serializable
