/*
 * Holds a grid catalog block read from JSON by Moshi: items laid out in a given number of columns,
 * an optional item height, an optional policy for an incomplete last row, and the block flags
 * required by CatalogItemLabel.
 */
package com.ixbevex.coreentity.entity.catalog

import com.ixbevex.coreentity.utils.NullSafeList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.decoder.BlockLayoutFactory
import app.catalog.model.CatalogItemLabel
import app.catalog.model.CatalogItemAnalytics
import app.catalog.model.GridRowMode
import app.ui.style2.C3Background
import app.ui.style2.Id
import app.ui.style2.ItemHeight

@JsonClass(generateAdapter = true)
data class C3GridBlock(
    @Json(name = "id") override val id: Id = Id(),
    @Json(name = "background") override val background: C3Background?,
    @Json(name = "markerId") override val markerId: String?,
    @Json(name = "itemHeight") val itemHeight: ItemHeight?,
    @Json(name = "items") @NullSafeList val items: List<CatalogItemAnalytics>,
    @Json(name = "staysOnTop") override val staysOnTop: Boolean?,
    @Json(name = "alwaysStaysOnTop") override val alwaysStaysOnTop: Boolean?,
    @Json(name = "columns") val columns: Int,
    @Json(name = "partialRowPolicy") val partialRowPolicy: GridRowMode?
) : CatalogItemLabel {
    /**
     * Built from the finished instance, as in the other blocks; because it is declared in the
     * body, it stays out of equals, hashCode and copy.
     */
    private val layout = BlockLayoutFactory.create(this)
}
