/*
 * Pairs a price with an optional discounted price, both in a single currency.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import money.Currencies

/**
 * The JSON key discount fills discounted. Unlike C3MerchantFees, currency has no default and must
 * be present.
 */
@JsonClass(generateAdapter = true)
data class C3Price (
    @param:Json(name =  "value")
    val value: BigDecimal,
    @param:Json(name =  "discount")
    val discounted: BigDecimal?,
    @param:Json(name =  "currency")
    val currency: Currencies,
)
