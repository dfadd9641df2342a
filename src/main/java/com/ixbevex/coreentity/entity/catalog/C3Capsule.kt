/*
 * Models a capsule catalog item whose fields Moshi fills from JSON keys named in the @Json
 * annotations. All fields except id may be null, and a missing id defaults to Id(). Each capsule
 * builds its tracker once, at construction, from itself.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.decoder.ItemLayoutFactory
import app.decoder.StorefrontItem
import app.catalog.model.CatalogItemAnalytics
import app.ui.promo.C3ImageAsset
import app.ui.style2.C3Background
import app.ui.style2.C3State
import app.ui.style2.Id

@JsonClass(generateAdapter = true)
data class C3Capsule(
    @param:Json(name = "id") override val id: Id = Id(),
    @param:Json(name = "action") override val action: UiAction?,
    @param:Json(name = "background") val background: C3Background?,
    @param:Json(name = "text") val textAttributes: C3TextAttributes?,
    @param:Json(name = "asset") val asset: C3ImageAsset?,
    @param:Json(name = "selection") val selection: C3Selection?,
    @param:Json(name = "state") val state: C3State?,
    @param:Json(name = "aspectRatio") val aspectRatio: Float?,
    @param:Json(name = "analyticsData") override val analyticsData: C3ItemAnalyticsData?
) : CatalogItemAnalytics {

    /**
     * This initializer runs after every constructor property is assigned. Because it sits in the
     * class body, it is left out of equals, hashCode and copy and is never written by the adapter.
     */
    override val tracker: StorefrontItem = ItemLayoutFactory.create(this)
}
