/*
 * Summarizes one order as decoded from JSON: its id, name, an optional list of images, total cost,
 * currency and item count.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import money.Currencies

/**
 * Every field except image is required. A payload missing any of them, or giving null, fails to
 * decode.
 */
@JsonClass(generateAdapter = true)
data class C3OrderContent (
    @param:Json(name =  "id")
    val id: String,
    @param:Json(name =  "name")
    val name: String,
    @param:Json(name =  "image")
    val image: List<String>?,
    @param:Json(name =  "cost")
    val cost: BigDecimal,
    @param:Json(name =  "currency")
    val currency: Currencies,
    @param:Json(name =  "itemsCount")
    val itemsCount: Int,
)
