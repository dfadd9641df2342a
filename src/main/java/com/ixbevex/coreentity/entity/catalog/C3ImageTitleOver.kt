/*
 * Holds a catalog item whose title is drawn over its image, with optional backgrounds for the item
 * and the title; C3ImageTitleOverJsonAdapter reads and writes it, and only id has a default, so a
 * missing "id" key yields Id().
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ui.promo.ImageSource
import app.catalog.model.CatalogItemAnalytics
import app.ui.style2.C3Background
import app.ui.style2.C3State
import app.ui.style2.C3TitleBackground
import app.ui.style2.Id
import app.decoder.ItemLayoutFactory

@JsonClass(generateAdapter = true)
data class C3ImageTitleOver(
    @Json(name = "id")
    override val id: Id = Id(),
    @Json(name = "action")
    override val action: UiAction?,
    @Json(name = "image")
    val image: ImageSource,
    @Json(name = "background")
    val background: C3Background?,
    @Json(name = "title")
    val title: C3TextAttributes,
    @Json(name = "titleBackground")
    val titleBackground: C3TitleBackground?,
    @Json(name = "selection")
    val selection: C3Selection?,
    @Json(name = "state")
    val state: C3State?,
    @Json(name = "analyticsData")
    override val analyticsData: C3ItemAnalyticsData?,
) : CatalogItemAnalytics {
    /**
     * Set once per instance from the finished object and, because it is declared in the body,
     * excluded from equals, hashCode, toString and copy.
     */
    override val tracker = ItemLayoutFactory.create(this)
}
