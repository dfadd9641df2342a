/*
 * Holds a merchant's delivery fee in one currency, plus an optional discounted fee and the name of
 * that discount.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import money.Currencies

/**
 * If the currency key is missing, Currencies.Default.get() supplies the value. The delivery value
 * is required.
 */
@JsonClass(generateAdapter = true)
data class C3MerchantFees (
    @param:Json(name =  "currency")
    val currency: Currencies = Currencies.Default.get(),
    @param:Json(name =  "delivery")
    val delivery: BigDecimal,
    @param:Json(name =  "deliveryDiscounted")
    val discounted: BigDecimal?,
    @param:Json(name =  "deliveryDiscountName")
    val deliveryDiscountName: String?,
)
