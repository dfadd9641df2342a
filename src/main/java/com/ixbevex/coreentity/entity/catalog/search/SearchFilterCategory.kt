/*
 * Describes a filter category: a required category name and its required list of category ids.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFilterCategory(
    @Json(name = "categoryIds")
    val categoryIds: List<String>,
    @Json(name = "categoryName")
    val categoryName: String
)
