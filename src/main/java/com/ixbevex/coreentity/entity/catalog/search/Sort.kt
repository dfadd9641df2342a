/*
 * A sort option: a required name and a required title, both strings.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sort(
    @Json(name = "name")
    val name: String,
    @Json(name = "title")
    val title: String
)
