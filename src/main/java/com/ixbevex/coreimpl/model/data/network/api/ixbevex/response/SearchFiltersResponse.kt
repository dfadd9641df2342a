/*
 * Bundles the required list of Sort options with the required list of filter categories.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFiltersResponse(
    @Json(name = "sortBy")
    val sortBy: List<Sort>,
    @Json(name = "categories")
    val categories: List<SearchFilterCategory>
)
