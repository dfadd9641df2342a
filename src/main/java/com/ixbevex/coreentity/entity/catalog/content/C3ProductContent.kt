/*
 * Holds a catalog product's display data read from JSON: id, layout style, name text and price are
 * required, and the other fields either may be null or have a default. Under Moshi's
 * generated-adapter naming, the @JsonClass annotation pairs it with C3ProductContentJsonAdapter.
 */
package com.ixbevex.coreentity.entity.catalog.content

import app.ui.promo.AvailabilityStatus
import app.ui.promo.CartAction
import app.ui.promo.LayoutStyle
import app.ui.promo.PromotionMark
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * availability and isFavoriteShown are the only parameters with defaults. They sit at constructor
 * positions 8 and 10, and the adapter's mask bits 8 and 10 track them, so reordering or inserting
 * parameters shifts those bits.
 */
@JsonClass(generateAdapter = true)
data class C3ProductContent(
    @Json(name = "id")
    val id: String,
    @Json(name = "uiKind")
    val uiKind: LayoutStyle,
    @Json(name = "name")
    val name: C3TextAttributes,
    @Json(name = "note")
    val note: C3TextAttributes?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "logoImage")
    val logoImage: String?,
    @Json(name = "price")
    val price: C3Price,
    @Json(name = "actionButton")
    val actionButton: CartAction?,
    @Json(name = "availability")
    val availability: AvailabilityStatus = AvailabilityStatus.AVAILABLE,
    @Json(name = "availabilityDate")
    val availabilityDate: Long?,
    @Json(name = "favoriteShown")
    val isFavoriteShown: Boolean = false,
    @Json(name = "mark")
    val promotionMark: PromotionMark?
)
