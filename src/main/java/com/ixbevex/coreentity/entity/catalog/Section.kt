/*
 * Describes a catalog section for Moshi. JSON keys match the property names, and displayStyle is
 * the only property with a default, PromoType.REGULAR, which SectionJsonAdapter applies when the
 * key is absent.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.catalog.model.Orientation
import app.catalog.model.PromoType

@JsonClass(generateAdapter = true)
data class Section(
    @Json(name = "name") val name: String,
    @Json(name = "categories") val categories: List<Category>,
    @Json(name = "titleColor") val titleColor: String,
    @Json(name = "columnsCount") val columnsCount: Int,
    @Json(name = "displayStyle") val displayStyle: PromoType = PromoType.REGULAR,
    @Json(name = "direction") val direction: Orientation,
)
