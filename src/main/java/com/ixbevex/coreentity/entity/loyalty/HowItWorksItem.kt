/*
 * Holds an optional image URL and text, both null when their keys are absent from the JSON.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HowItWorksItem(
        @Json(name = "imageUrl") val imageUrl: String?=null,
        @Json(name = "localizedText") val localizedText: String?=null
)
