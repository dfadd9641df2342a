/*
 * Carries what is needed to add a catalog product to the cart: merchant, name, options, price and
 * availability, with image, availability start and discounted price optional.
 */
package com.ixbevex.coreentity.entity.catalog.action

import com.ixbevex.coreentity.entity.AvailabilityStatus
import com.ixbevex.coreentity.entity.ProductOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.Instant

/**
 * A plain class, not a data class, so instances compare by identity and have no copy.
 */
@JsonClass(generateAdapter = true)
class AddToCartData (
        @Json(name = "merchantId") val merchantId: String,
        @Json(name = "name") val name: String,
        @Json(name = "options") val options: List<ProductOption>,
        @Json(name = "price") val price: BigDecimal,
        @Json(name = "image") val image: String?,
        @Json(name = "availabilityStatus") val availabilityStatus: AvailabilityStatus,
        @Json(name = "availableSince") val availableSince: Instant?,
        @Json(name = "discountedPrice") val discountedPrice: BigDecimal?,
)
