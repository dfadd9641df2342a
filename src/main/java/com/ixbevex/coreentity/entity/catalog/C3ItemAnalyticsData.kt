/*
 * Holds optional section analytics for a catalog item, mapped from the sectionProperties JSON key.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3ItemAnalyticsData(
    @Json(name = "sectionProperties")
    val sectionProperties: C3ItemAnalyticsSectionProperties?,
)
