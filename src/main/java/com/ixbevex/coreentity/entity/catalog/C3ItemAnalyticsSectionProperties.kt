/*
 * Holds an optional section name and an optional integer position, each mapped from the JSON key
 * of the same name.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3ItemAnalyticsSectionProperties(
    @Json(name = "section")
    val section: String?,
    @Json(name = "position")
    val position: Int?,
)
