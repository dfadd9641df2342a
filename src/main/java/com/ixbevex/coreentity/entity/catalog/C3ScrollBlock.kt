/*
 * Describes a catalog block holding a list of CatalogItemAnalytics entries, read by Moshi under
 * the JSON names in each @Json annotation, and exposing a layout value built from the finished
 * object.
 */
package com.ixbevex.coreentity.entity.catalog

import app.ui.style2.C3Background
import app.ui.style2.Id
import app.ui.style2.ItemHeight
import app.ui.style2.ScrollIndicator
import com.ixbevex.coreentity.utils.NullSafeList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.decoder.BlockLayout
import app.decoder.BlockLayoutFactory
import app.catalog.model.CartEntryType
import app.catalog.model.CatalogItemAnalytics
import app.catalog.model.CatalogItemLabel

@JsonClass(generateAdapter = true)
data class C3ScrollBlock(
    @Json(name = "id") override val id: Id = Id(),
    @Json(name = "background") override val background: C3Background?,
    @Json(name = "markerId") override val markerId: String?,
    @Json(name = "itemHeight") val itemHeight: ItemHeight?,
    @Json(name = "items") @NullSafeList val items: List<CatalogItemAnalytics>,
    @Json(name = "staysOnTop") override val staysOnTop: Boolean?,
    @Json(name = "alwaysStaysOnTop") override val alwaysStaysOnTop: Boolean?,
    @Json(name = "firstItemIsPinned") val firstItemIsPinned: Boolean?,
    @Json(name = "visibleCount") val visibleItems: ScrollIndicator?,
    @Json(name = "autoscroll") val autoscroll: CartEntryType?
) : CatalogItemLabel {
    /**
     * Runs once per instance after every constructor property is assigned, so the factory gets a
     * complete block; as a body property it stays out of equals, hashCode and toString, and each
     * copy computes it again.
     */
    val snapshot: BlockLayout? = BlockLayoutFactory.create(this)
}
