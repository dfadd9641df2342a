/*
 * Groups the available sort options and filter categories, both required lists.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFilters(
    @Json(name = "sortBy")
    val sortBy: List<Sort>,
    @Json(name = "categories")
    val categories: List<SearchFilterCategory>
)
