/*
 * Holds an optional image URL and localized text, each defaulting to null when its key is absent.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HowToEarnPointsBlock(
    @Json(name = "imageUrl")
    val imageUrl: String? = null,
    @Json(name = "localizedText")
    val localizedText: String? = null
)
