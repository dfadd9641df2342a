/*
 * Holds a catalog product item that its generated Moshi adapter maps to JSON; product content is
 * required, action and analytics data may be null, and the id has a default.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.catalog.model.CatalogItemAnalytics
import app.decoder.ItemLayoutFactory
import app.decoder.StorefrontItem
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3ProductContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3Product(
    @Json(name = "id")
    override val id: Id = Id(),
    @Json(name = "action")
    override val action: UiAction?,
    @Json(name = "product")
    val product: C3ProductContent,
    @Json(name = "analyticsData")
    override val analyticsData: C3ItemAnalyticsData?
) : CatalogItemAnalytics {

    /**
     * Built once when the instance is constructed; as a body property it is left out of equals,
     * hashCode, toString and the JSON the adapter writes.
     */
    override val tracker: StorefrontItem = ItemLayoutFactory.create(this)
}
