/*
 * Holds a duration as whole seconds plus an optional human-readable label, serializable and mapped
 * to JSON by Moshi.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Duration(
  @Json(name = "humanReadable")
  val humanReadable: String?,
  @Json(name = "inSeconds")
  val inSeconds: Int
) : Serializable
