/*
 * Holds a numeric rating with optional reasons and an optional comment, serialized by a
 * Moshi-generated adapter under keys matching the property names.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Feedback(
  @Json(name = "rating")
  public val rating: Int,
  @Json(name = "reasons")
  public val reasons: Set<String>?,
  @Json(name = "comment")
  public val comment: String?,
)
