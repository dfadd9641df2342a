/*
 * Catalog item whose content is an order payload. The generated Moshi adapter builds it from JSON,
 * after which construction derives the tracker from the complete object.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.catalog.model.CatalogItemAnalytics
import app.decoder.ItemLayoutFactory
import app.decoder.StorefrontItem
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3OrderContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entity for a catalog item that represents an order.
 */
@JsonClass(generateAdapter = true)
data class C3Order(
    @Json(name = "id")
    override val id: Id = Id(),
    @Json(name = "action")
    override val action: UiAction?,
    @Json(name = "order")
    internal val order: C3OrderContent,
    @Json(name = "analyticsData")
    override val analyticsData: C3ItemAnalyticsData?,
) :
    CatalogItemAnalytics {
    /**
     * Left out of the constructor, so it is never read from or written to JSON.
     */
    override val tracker: StorefrontItem = ItemLayoutFactory.create(this)
}
