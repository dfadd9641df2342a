/*
 * An amount with an optional discounted amount and its currency; the JSON key for the discounted
 * amount is "discount".
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.Currency
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class C3Price(
    @Json(name = "value") val value: BigDecimal,
    @Json(name = "discount") val discounted: BigDecimal?,
    @Json(name = "currency") val currency : Currency,
)
