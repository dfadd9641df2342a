/*
 * Describes a view-all catalog entry with a required title and image, an optional action,
 * background and analytics data, and a tracker built from the finished object.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.ui.style2.C3Background
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ui.promo.ImageSource
import app.decoder.ItemLayoutFactory
import app.decoder.StorefrontItem
import app.catalog.model.CatalogItemAnalytics

@JsonClass(generateAdapter = true)
data class C3ViewAll(
    @Json(name = "id") override val id: Id = Id(),
    @Json(name = "action") override val action: UiAction?,
    @Json(name = "background") val background: C3Background?,
    @Json(name = "title") val title: C3TextAttributes,
    @Json(name = "image") val image: ImageSource,
    @Json(name = "analyticsData") override val analyticsData: C3ItemAnalyticsData?
): CatalogItemAnalytics {
    /**
     * Computed once per instance after all constructor properties are set; it is not a copy
     * parameter, so each copy computes it again.
     */
    override val tracker: StorefrontItem = ItemLayoutFactory.create(this)
}
