/*
 * Models a category catalog item with a required title text and an optional number text, action
 * and analytics data, mapped from JSON keys through Moshi. Each instance builds its tracker from
 * itself when constructed.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.decoder.ItemLayoutFactory
import app.decoder.StorefrontItem
import app.catalog.model.CatalogItemAnalytics
import app.ui.style2.Id

@JsonClass(generateAdapter = true)
data class C3Category(
    @param:Json(name = "id") override val id: Id = Id(),
    @param:Json(name = "action") override val action: UiAction?,
    @param:Json(name = "title") val titleAttributes: C3TextAttributes,
    @param:Json(name = "number") val numberAttributes: C3TextAttributes?,
    @param:Json(name = "analyticsData") override val analyticsData: C3ItemAnalyticsData?
) : CatalogItemAnalytics {

    /**
     * This runs after all constructor properties are set, and it stays outside equals, hashCode,
     * copy and JSON.
     */
    override val tracker: StorefrontItem = ItemLayoutFactory.create(this)
}
