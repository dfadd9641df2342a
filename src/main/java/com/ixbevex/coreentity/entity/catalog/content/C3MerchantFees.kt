/*
 * Holds a merchant's delivery fee as a BigDecimal, with an optional discounted fee and discount
 * name. currency falls back to Currency.SAR when the JSON omits it.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.ixbevex.coreentity.entity.locale.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class C3MerchantFees(
    @Json(name = "currency")
    val currency: Currency = Currency.SAR,
    @Json(name = "delivery")
    val delivery: BigDecimal,
    @Json(name = "deliveryDiscounted")
    val discounted: BigDecimal?,
    @Json(name = "deliveryDiscountName")
    val deliveryDiscountName: String?
)
