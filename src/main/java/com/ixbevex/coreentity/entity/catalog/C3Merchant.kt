/*
 * Catalog item built from a merchant payload. Moshi's generated adapter fills the four JSON
 * fields, and construction then derives the tracker from the finished object.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.catalog.model.CatalogItemAnalytics
import app.decoder.ItemLayoutFactory
import app.decoder.StorefrontItem
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3MerchantContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3Merchant(
    @Json(name = "id")
    override val id: Id = Id(),
    @Json(name = "action")
    override val action: UiAction?,
    @Json(name = "merchant")
    internal val merchant: C3MerchantContent,
    @Json(name = "analyticsData")
    override val analyticsData: C3ItemAnalyticsData?,
) :
    CatalogItemAnalytics {
    /**
     * Not a constructor parameter, so JSON neither sets nor carries it.
     */
    override val tracker: StorefrontItem = ItemLayoutFactory.create(this)
}
