/*
 * Holds a catalog block read from JSON by Moshi: a list of items, the first item's height, width
 * ratios and the block flags required by CatalogItemLabel, with id falling back to Id() when the
 * key is absent.
 */
package com.ixbevex.coreentity.entity.catalog

import com.ixbevex.coreentity.utils.NullSafeList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.decoder.BlockLayoutFactory
import app.catalog.model.CatalogItemLabel
import app.catalog.model.CatalogItemAnalytics
import app.ui.style2.C3Background
import app.ui.style2.Id
import app.ui.style2.ItemHeight

@JsonClass(generateAdapter = true)
data class C3CustomBlock(
    @Json(name = "id") override val id: Id = Id(),
    @Json(name = "background") override val background: C3Background?,
    @Json(name = "markerId") override val markerId: String?,
    @Json(name = "firstItemHeight") val firstItemHeight: ItemHeight,
    @Json(name = "items") @NullSafeList val items: List<CatalogItemAnalytics>,
    @Json(name = "staysOnTop") override val staysOnTop: Boolean?,
    @Json(name = "alwaysStaysOnTop") override val alwaysStaysOnTop: Boolean?,
    @Json(name = "widthRatios") val widthRatios: List<Double>
) : CatalogItemLabel {
    /**
     * Declared in the body, so it is not part of equals, hashCode or copy; it is built only after
     * every constructor property has been assigned, and each copy builds a new one.
     */
    private val layout = BlockLayoutFactory.create(this)
}
