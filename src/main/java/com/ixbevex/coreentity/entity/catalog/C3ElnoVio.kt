/*
 * Holds one catalog item read from JSON by Moshi: an image, an optional logo string and
 * background, a title, and optional selection and state, plus the id, action and analytics data
 * that CatalogItemAnalytics requires.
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
import app.ui.style2.Id
import app.decoder.ItemLayoutFactory

/**
 * Two Kotlin names differ from their JSON keys: logo is read from "logoImage" and imageBackground
 * from "background".
 */
@JsonClass(generateAdapter = true)
data class C3ElnoVio(
    @Json(name = "id")
    override val id: Id = Id(),
    @Json(name = "action")
    override val action: UiAction?,
    @Json(name = "image")
    val image: ImageSource,
    @Json(name = "logoImage")
    val logo: String?,
    @Json(name = "background")
    val imageBackground: C3Background?,
    @Json(name = "title")
    val title: C3TextAttributes,
    @Json(name = "selection")
    val selection: C3Selection?,
    @Json(name = "state")
    val state: C3State?,
    @Json(name = "analyticsData")
    override val analyticsData: C3ItemAnalyticsData?,
) : CatalogItemAnalytics {
    /**
     * Built once per instance from the finished object; as a body property it is left out of
     * equals, hashCode, toString and copy.
     */
    override val tracker = ItemLayoutFactory.create(this)
}
