/*
 * Holds one catalog widget as decoded from JSON. The id falls back to a fresh Id(), every other
 * property is nullable, and two properties use JSON keys that differ from their names. It also
 * exposes a tracker built from the instance itself.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.catalog.model.CatalogItemAnalytics
import app.ui.style2.C3Background
import app.ui.style2.C3TitleBackground
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ui.promo.ImageSource
import app.decoder.ItemLayoutFactory

@JsonClass(generateAdapter = true)
data class C3Widget(
        @Json(name = "id") override val id: Id = Id(),
        @Json(name = "action") override val action: UiAction?,
        @Json(name = "image") val image: ImageSource?,
        @Json(name = "logoImage") val logo: String?,
        @Json(name = "background") val imageBackground: C3Background?,
        @Json(name = "subtitle") val subtitle: C3TextAttributes?,
        @Json(name = "subtitleBackground") val subtitleBackground: C3TitleBackground?,
        @Json(name = "title") val title: C3TextAttributes?,
        @Json(name = "titleBackground") val titleBackground: C3TitleBackground?,
        @Json(name = "aspectRatio") val aspectRatio: Float?,
        @Json(name = "analyticsData")
        override val analyticsData: C3ItemAnalyticsData?
) : CatalogItemAnalytics {
    /**
     * This initializer runs after the constructor parameters are assigned, so create sees a fully
     * populated widget. Because tracker is a body property, it is not among the JSON keys and
     * takes no part in equals or hashCode.
     */
    override val tracker = ItemLayoutFactory.create(this)
}
