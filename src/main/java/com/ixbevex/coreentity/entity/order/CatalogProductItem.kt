/*
 * Holds one catalog product line as a Java-serializable value that Moshi maps to and from JSON by
 * the listed keys. The name, price and quantity fields are required, while lineId, note, product
 * and productOptions may be null.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.Product
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CatalogProductItem(
    @Json(name = "lineId")
    val lineId: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "note")
    val note: String?,
    @Json(name = "price")
    val price: BigDecimal,
    @Json(name = "product")
    val product: Product?,
    @Json(name = "productOptions")
    val productOptions: List<ProductOption>?,
    @Json(name = "quantity")
    val quantity: Int,
): Serializable
