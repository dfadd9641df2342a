/*
 * Holds a promotional banner item for the catalog. It has an optional image, background, label,
 * promo code, timer and counter, a required message and nav icon colour, and an id that defaults
 * when absent. Its generated Moshi adapter does the JSON mapping, and the tracker is derived from
 * the finished instance.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.catalog.model.CatalogItemAnalytics
import app.decoder.ItemLayoutFactory
import app.decoder.StorefrontItem
import app.ui.promo.ImageSource
import com.ixbevex.coreentity.entity.catalog.content.C3PromoCode
import com.ixbevex.coreentity.entity.catalog.content.C3Timer
import app.ui.style2.C3Background
import app.ui.style2.Color2
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3PromoCodeBanner(
    @Json(name = "id")
    override val id: Id = Id(),
    @Json(name = "action")
    override val action: UiAction?,
    @Json(name = "image")
    val image: List<ImageSource>?,
    @Json(name = "background")
    val background: C3Background?,
    @Json(name = "label")
    val label: C3TextAttributes?,
    @Json(name = "message")
    val message: C3TextAttributes,
    @Json(name = "promoCode")
    val promoCode: C3PromoCode?,
    @Json(name = "timer")
    val timer: C3Timer?,
    @Json(name = "navIconColor")
    val navIconColor: Color2,
    @Json(name = "counter")
    val counter: String?,
    @Json(name = "analyticsData")
    override val analyticsData: C3ItemAnalyticsData?
) : CatalogItemAnalytics {

    /**
     * Computed from this after all constructor properties are set; it is not a constructor
     * parameter, so the JSON never carries it.
     */
    override val tracker: StorefrontItem = ItemLayoutFactory.create(this)
}
