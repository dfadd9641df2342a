/*
 * Holds a catalog response made of an optional category and a required list of sections.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.catalog.Category
import com.ixbevex.coreentity.entity.catalog.Section

/**
 * Because of this annotation, Moshi uses CategoriesResponseJsonAdapter from this package.
 */
@JsonClass(generateAdapter = true)
data class CategoriesResponse(
    @Json(name = "category")
    val category: Category?,

    @Json(name = "sections")
    val sections: List<Section>

)
