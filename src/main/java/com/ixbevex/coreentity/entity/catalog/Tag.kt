/*
 * A catalog tag with an id, a name and a count of products, all required.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "productsCount") val productsCount: Int,
)
