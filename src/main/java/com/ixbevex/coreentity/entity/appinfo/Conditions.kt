/*
 * Holds an integer OS-version threshold and a fallback app version string, read from same-named
 * JSON keys.
 */
package com.ixbevex.coreentity.entity.appinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Conditions(
  @Json(name = "fromOsVersion")
  val fromOsVersion: Int,

  @Json(name = "fallbackAppVersion")
  val fallbackAppVersion: String
): Serializable
