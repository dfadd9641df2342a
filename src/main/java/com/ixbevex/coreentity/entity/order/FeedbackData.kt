/*
 * Pairs required driver feedback with optional merchant feedback and an optional driver-preferred
 * flag, serialized by a Moshi-generated adapter under matching key names.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedbackData(
  @Json(name = "merchantFeedback")
  public val merchantFeedback: Feedback?,
  @Json(name = "driverFeedback")
  public val driverFeedback: Feedback,
  @Json(name = "isDriverPreferred")
  public val isDriverPreferred: Boolean?,
)
