/*
 * A summary of one order for the catalog: identifier, display name, optional image list, total
 * cost with its currency, and the number of items.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.Currency
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class C3OrderContent(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: List<String>?,
    @Json(name = "cost") val cost : BigDecimal,
    @Json(name = "currency") val currency : Currency,
    @Json(name = "itemsCount") val itemsCount : Int,
)
