/*
 * One category filter: its required name and the required list of category id strings.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFilterCategory(
    @Json(name = "categoryIds")
    val categoryIds: List<String>,
    @Json(name = "categoryName")
    val categoryName: String
)
