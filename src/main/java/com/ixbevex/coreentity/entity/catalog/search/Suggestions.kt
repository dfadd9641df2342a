/*
 * Wraps a required list of suggestion strings read from the suggestions key.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggestions(
    @Json(name = "suggestions")
    val suggestions: List<String>,
)
