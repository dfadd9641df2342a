/*
 * Declares a catalog item with an id, an optional action, a required title and optional analytics
 * data. Moshi serializes it through the generated adapter requested by the annotation.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.catalog.model.CatalogItemAnalytics
import app.decoder.ItemLayoutFactory
import app.decoder.StorefrontItem
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3LoadMore(
    @Json(name = "id")
    override val id: Id = Id(),
    @Json(name = "action")
    override val action: UiAction?,
    @Json(name = "title")
    val title: C3TextAttributes,
    @Json(name = "analyticsData")
    override val analyticsData: C3ItemAnalyticsData?,
) : CatalogItemAnalytics {
    /**
     * Built once per instance, including each copy(), after the constructor properties are
     * assigned. As a body property it is left out of equals, hashCode and toString, and the
     * adapter never writes it.
     */
    override val tracker: StorefrontItem = ItemLayoutFactory.create(this)
}
