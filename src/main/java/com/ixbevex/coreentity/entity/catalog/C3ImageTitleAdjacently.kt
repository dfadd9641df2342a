/*
 * Holds one catalog item read from JSON by Moshi: an image shown beside a title, with an optional
 * action, background, selection, state and analytics data; the JSON key "background" lands in the
 * property imageBackground.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.decoder.ItemLayoutFactory
import app.ui.promo.ImageSource
import app.catalog.model.CatalogItemAnalytics
import app.ui.style2.C3Background
import app.ui.style2.C3State
import app.ui.style2.Id

@JsonClass(generateAdapter = true)
data class C3ImageTitleAdjacently(
    @Json(name = "id") override val id: Id = Id(),
    @Json(name = "action") override val action: UiAction?,
    @Json(name = "image") val image: ImageSource,
    @Json(name = "background") val imageBackground: C3Background?,
    @Json(name = "title") val title: C3TextAttributes,
    @Json(name = "selection") val selection: C3Selection?,
    @Json(name = "state") val state: C3State?,
    @Json(name = "analyticsData") override val analyticsData: C3ItemAnalyticsData?
) : CatalogItemAnalytics {
    /**
     * Set in the body, so equality and copy ignore it; each instance, copies included, gets its
     * own value from ItemLayoutFactory after all fields are set.
     */
    override val tracker = ItemLayoutFactory.create(this)
}
