/*
 * Holds a URL with its title; both are required JSON strings.
 */
package com.ixbevex.coreentity.entity.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedUrlResource(
  @Json(name = "url") val url: String,
  @Json(name = "title") val title: String
)
