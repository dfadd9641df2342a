/*
 * Holds the Tabby and Tamara support URL maps, each a required string-to-string map read from
 * JSON.
 */
package com.ixbevex.coreentity.entity.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class PayLaterSettings(
    @Json(name = "tabbySupportUrls")
    val tabbySupportUrls: Map<String, String>,
    @Json(name = "tamaraSupportUrls")
    val tamaraSupportUrls: Map<String, String>,
)
