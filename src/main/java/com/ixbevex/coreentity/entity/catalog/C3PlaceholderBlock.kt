/*
 * Catalog page block carrying a background, a marker and stay-on-top flags, read from JSON by the
 * generated Moshi adapter. Every JSON field may be absent or null, and id falls back to Id().
 */
package com.ixbevex.coreentity.entity.catalog

import app.catalog.model.CatalogItemLabel
import app.decoder.BlockLayout
import app.decoder.BlockLayoutFactory
import app.ui.style2.C3Background
import app.ui.style2.Id
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Placeholder block of a catalog page, identified by its [markerId].
 */
@JsonClass(generateAdapter = true)
data class C3PlaceholderBlock(
    @Json(name = "id")
    override val id: Id = Id(),
    @Json(name = "background")
    override val background: C3Background?,
    @Json(name = "markerId")
    override val markerId: String?,
    @Json(name = "staysOnTop")
    override val staysOnTop: Boolean?,
    @Json(name = "alwaysStaysOnTop")
    override val alwaysStaysOnTop: Boolean?,
) : CatalogItemLabel {
    /**
     * Built once at construction and absent from JSON.
     */
    val trackingInfo: BlockLayout? = BlockLayoutFactory.create(this)
}
